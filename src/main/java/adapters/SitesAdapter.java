/*
 * Builds the home grid from two fixed parallel arrays, NAMES and COLORS, both indexed by adapter
 * position. onCreateViewHolder makes a bare white-text tile, onBindViewHolder fills in its name
 * and colour and wires its click, and getItemCount keeps every position inside both arrays. A
 * click either starts the Instagram activity or hands a URL built from the name to the activity's
 * shared browser fragment.
 */
package adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import midetia.freevideo.allvideodownloder.AppContent.activities.D_InstagramWebViewActivity;
import midetia.freevideo.allvideodownloder.LMvdActivity;

/**
 * Home screen grid: a coloured tile per site. Instagram has its own screen; the others open in the
 * browser.
 */
public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String[] NAMES = {"Facebook", "Instagram", "Twitter", "Vimeo", "Dailymotion"};
    private static final int[] COLORS = {0xFF3B5998, 0xFFC13584, 0xFF1DA1F2, 0xFF1AB7EA, 0xFF0066DC};
    private final LMvdActivity activity;

    public SitesAdapter(LMvdActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(activity);
        // The height of 120 and the margins of 8 are raw pixels, not dp.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
        params.setMargins(8, 8, 8, 8);
        tile.setLayoutParams(params);
        tile.setGravity(Gravity.CENTER);
        tile.setTextColor(Color.WHITE);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the tile itself
        // is the holder's itemView.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tile = (TextView) holder.itemView;
        tile.setText(NAMES[position]);
        tile.setBackgroundColor(COLORS[position]);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, which holds because NAMES is a fixed static
                // array. Only "Instagram" is matched by name; every other site goes through the
                // browser.
                if (NAMES[position].equals("Instagram"))
                    activity.startActivity(new Intent(activity, D_InstagramWebViewActivity.class));
                else
                    activity.browserFragment.openUrl("https://www." + NAMES[position].toLowerCase() + ".com/");
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }
}
