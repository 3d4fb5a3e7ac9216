package bookmarks;

public class BookmarksFragment extends android.app.Fragment {
}
