package history;

public class HistoryFragment extends android.app.Fragment {
}
