package bookmarks;

import history.HistoryFragment;

/**
 * The same list as History, read under its own tag, "Bookmarks".
 */
public class BookmarksFragment extends HistoryFragment {
}
