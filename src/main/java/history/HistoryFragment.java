/*
 * The fragment's tag names the saved list it shows, so one class serves any list key. The adapter
 * is filled once, when the view is created, and a tap hands the chosen link to the activity's
 * browser fragment.
 */
package history;

import android.app.ListFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import midetia.freevideo.allvideodownloder.LMvdActivity;

import utils.AppUtils;

/**
 * Lists the links saved under this fragment's tag, newest first; a tap opens one in the browser.
 */
public class HistoryFragment extends ListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opaque, as it is added over the site grid.
        view.setBackgroundColor(Color.WHITE);
        // A snapshot: links added later appear only when the view is created again.
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                AppUtils.getLinks(getActivity(), getTag())));
    }

    @Override
    public void onListItemClick(ListView list, View row, int position, long id) {
        ((LMvdActivity) getActivity()).browserFragment.openUrl((String) list.getItemAtPosition(position));
    }
}
