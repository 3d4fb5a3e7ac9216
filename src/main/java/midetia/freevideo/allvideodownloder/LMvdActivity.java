/*
 * Main screen: a full-screen home layout with a site grid, a URL/search bar, a side drawer menu
 * and ad slots, driving a headless BrowserManager fragment kept under the tag BM. Text typed in
 * the bar becomes a URL, or a Google search URL, and is passed to that fragment's openUrl; a URI
 * the activity was launched with is opened in onStart. The drawer menu switches between the site
 * grid, the browser and Bookmarks or History fragments added to R.id.main, removing the others
 * first. Back presses go, in order, to a fragment tagged updateSourcePage, the open drawer, the
 * app-wide BackPressHandler, then the default behaviour.
 */
package midetia.freevideo.allvideodownloder;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MenuAdapter;

import adapters.SitesAdapter;

import ads.AdsManager;

import bookmarks.BookmarksFragment;

import browser.BrowserManager;

import midetia.freevideo.allvideodownloder.AppContent.activities.Activity_Download;
import midetia.freevideo.allvideodownloder.AppContent.activities.D_GuidActivity;

import history.HistoryFragment;

import utils.AppUtils;

public class LMvdActivity extends Activity
        implements TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener,
        DrawerLayout.DrawerListener {
    public static int mode;
    /**
     * Found or created in onCreate; every URL opened from this screen goes through it.
     */
    public BrowserManager browserFragment;
    public EditText urlField;
    /**
     * Data URI from the launching intent; onStart opens it once and then clears it.
     */
    public Uri launchUri;
    public LinearLayout searchBar;
    public ImageView overlay,downloadButton,guideButton;
    public RecyclerView sitesList;
    /**
     * Every permission result is forwarded here without a null check, so it must be assigned
     * before any permission request returns.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;
    public DrawerLayout drawer;
    /**
     * Hides the soft keyboard for the window the given view is attached to; flag 0 adds no extra
     * hide conditions.
     */
    public static void hideKeyboard(LMvdActivity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    /**
     * Set on LMvdApp.instance.backPressHandler to take over the back key once the drawer is closed
     * and no updateSourcePage fragment is shown; menu item Home clears it.
     */
    public interface BackPressHandler {

        void handle();
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order and only the first that applies acts: the updateSourcePage
        // fragment is removed, else an open drawer is closed, else the global handler runs, else
        // the activity's default back behaviour.
        Fragment databasePage = this.getFragmentManager().findFragmentByTag("updateSourcePage");
        if (databasePage != null) {
            this.getFragmentManager().beginTransaction().remove(databasePage).commit();
        } else {
            if (this.drawer.isDrawerOpen(Gravity.START)) {
                overlay.setVisibility(View.GONE);
                this.drawer.closeDrawer(Gravity.START);
            } else {
                BackPressHandler backPressHandler = LMvdApp.instance.backPressHandler;
                if (backPressHandler != null) {
                    backPressHandler.handle();
                } else {
                    super.onBackPressed();
                }
            }
        }
        // Runs after whichever branch handled the press, so the ads manager sees every back press,
        // including ones that only closed the drawer.
        AdsManager.getInstance(LMvdActivity.this).handleBackPress();

    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String url = urlField.getText().toString();
        if (Patterns.WEB_URL.matcher(url).matches())
            url = url.startsWith("http") ? url : "http://" + url;
        else
            url = "https://google.com/search?q=" + Uri.encode(url);

        browserFragment.openUrl(url);
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Positions follow the order of the types array built in onCreate: 0 Home, 1 Browser, 2
        // Downloads, 3 Bookmarks, 4 History.
        overlay.setVisibility(View.GONE);
        drawer.closeDrawers();
        switch (pos) {
            // Home shows the site grid, hides the browser and search bar, removes every overlay
            // fragment and clears the back handler, so back falls through to the default.
            case 0:
                sitesList.setVisibility(View.VISIBLE);
                searchBar.setVisibility(View.GONE);
                browserFragment.hideBrowser();
                removeDownloadsFragment();
                removeBookmarksFragment();
                removeHistoryFragment();
                LMvdApp.instance.backPressHandler = null;
                break;

            case 1:
                showHomeScreen();
                break;

            // Downloads opens a separate activity rather than a fragment, so only the bookmarks
            // and history fragments are removed first.
            case 2:
                removeBookmarksFragment();
                removeHistoryFragment();
                startActivity(new Intent(LMvdActivity.this, Activity_Download.class));
                break;

            case 3:
                removeDownloadsFragment();
                removeHistoryFragment();
                // The tag lookup stops a second Bookmarks fragment from being stacked when the
                // item is tapped again; History below works the same way.
                if (getFragmentManager().findFragmentByTag("Bookmarks") == null) {
                    browserFragment.hideBrowser();
                    getFragmentManager().beginTransaction().add(R.id.main, new BookmarksFragment(), "Bookmarks").commit();
                }
                break;

            case 4:
                removeDownloadsFragment();
                removeBookmarksFragment();
                if (getFragmentManager().findFragmentByTag("History") == null) {
                    browserFragment.hideBrowser();
                    getFragmentManager().beginTransaction().add(R.id.main, new HistoryFragment(), "History").commit();
                }
                break;

        }


    }

    /**
     * Menu item Browser uses this to show the browser with the search bar, hiding the site grid
     * and removing the Downloads, Bookmarks and History fragments.
     */
    public void showHomeScreen() {
        sitesList.setVisibility(View.GONE);
        searchBar.setVisibility(View.VISIBLE);
        browserFragment.showBrowser();
        removeDownloadsFragment();
        removeBookmarksFragment();
        removeHistoryFragment();
    }


    /**
     * Each remove helper looks up its fragment by tag, removes it if present, and hides the
     * overlay whether or not a fragment was found.
     */
    public final void removeBookmarksFragment() {
        Fragment bookmarks = getFragmentManager().findFragmentByTag("Bookmarks");
        if (bookmarks != null)
            getFragmentManager().beginTransaction().remove(bookmarks).commit();
        overlay.setVisibility(View.GONE);
    }


    public final void removeDownloadsFragment() {
        Fragment downloadsFragment = getFragmentManager().findFragmentByTag("Downloads");
        if (downloadsFragment != null)
            getFragmentManager().beginTransaction().remove(downloadsFragment).commit();
        overlay.setVisibility(View.GONE);
    }

    public final void removeHistoryFragment() {
        Fragment history = getFragmentManager().findFragmentByTag("History");
        if (history != null)
            getFragmentManager().beginTransaction().remove(history).commit();
        overlay.setVisibility(View.GONE);
    }


    @Override
    public void onDrawerSlide(View view, float v) {
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);
        guideButton=findViewById(R.id.guide);
        downloadButton=findViewById(R.id.down);
        searchBar = findViewById(R.id.editsearch);
        // Preloads an interstitial for the guide button to show later; both listener callbacks do
        // nothing.
        AdsManager.getInstance(LMvdActivity.this).loadInterstitial(LMvdActivity.this, new AdsManager.InterstitialListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdsManager.INTERSTITIAL_ID);

        AdsManager.getInstance(LMvdActivity.this).showNative(LMvdActivity.this, findViewById(R.id.native_ad_container),

                new AdsManager.NativeListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                }, AdsManager.NATIVE_ID);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide screen opens only from onAdClosed, so reaching it depends on the ads
                // manager calling that listener.
                AdsManager.getInstance(LMvdActivity.this).showInterstitial(LMvdActivity.this, new AdsManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(LMvdActivity.this, D_GuidActivity.class));
                    }
                });
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LMvdActivity.this, Activity_Download.class));
            }
        });

        urlField = findViewById(R.id.web);
        urlField.setOnEditorActionListener(this);//this will be called when user clicks on go button in key board


        overlay = findViewById(R.id.aaa);
        ImageView goButton = findViewById(R.id.go);
        goButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty field only shows a toast; nothing is sent to the browser.
                if (urlField.getText().length() == 0) {
                    Toast.makeText(LMvdActivity.this, "No link found..!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // getCurrentFocus can return null when no view has focus; the catch then
                        // skips hiding the keyboard and the URL is still opened.
                        AppUtils.hideKeyboard(LMvdActivity.this, getCurrentFocus().getWindowToken());
                    } catch (Exception ignored) {
                    }

                    // Same URL-or-search conversion as onEditorAction.
                    String url = urlField.getText().toString();
                    if (Patterns.WEB_URL.matcher(url).matches())
                        url = url.startsWith("http") ? url : "http://" + url;
                    else
                        url = "https://google.com/search?q=" + Uri.encode(url);

                    browserFragment.openUrl(url);
                }
            }
        });
        sitesList = findViewById(R.id.homeSites);
        // Reuses a fragment already attached under tag BM, for example after a configuration
        // change, and adds a new one with no container only when none exists.
        browserFragment = (BrowserManager) getFragmentManager().findFragmentByTag("BM");
        if (browserFragment == null) {
            browserFragment = new BrowserManager();
            getFragmentManager().beginTransaction().add(browserFragment, "BM").commit();
        }
        launchUri = this.getIntent().getData();
        drawer = findViewById(R.id.drawer);
        drawer.setDrawerListener(this);
        ImageView menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMvdActivity.hideKeyboard(LMvdActivity.this, view);
                drawer.openDrawer(Gravity.START);

            }
        });
        // An empty listener makes the overlay clickable, so it takes taps instead of letting them
        // reach the views beneath while the drawer is open.
        overlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        ListView typesList = findViewById(R.id.menu);
        // This order fixes the positions handled in onItemClick, and the icon array below must
        // follow the same order.
        String[] types = new String[]{"Home", "Browser", "Downloads", "Bookmarks", "History"};

        typesList.setAdapter(new MenuAdapter(LMvdActivity.this,
                types, new int[]{R.drawable.aa_home, R.drawable.aa_browser,
                R.drawable.aa_download, R.drawable.aa_bookmark, R.drawable.aa_history}));
        typesList.setOnItemClickListener(this);

        sitesList.setHasFixedSize(true);
        // Three columns, scrolling vertically.
        RecyclerView.LayoutManager nLayoutManager = new GridLayoutManager(LMvdActivity.this, 3, GridLayoutManager.VERTICAL, false);
        sitesList.setLayoutManager(nLayoutManager);
        SitesAdapter adapter = new SitesAdapter(this);
        sitesList.setAdapter(adapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ads manager when this activity is destroyed.
        AdsManager.getInstance(LMvdActivity.this).destroy();
    }

    @Override
    public void onDrawerClosed(View view) {
        // Together with onDrawerOpened, keeps the overlay visible only while the drawer is open.
        overlay.setVisibility(View.GONE);
    }

    @Override
    public void onDrawerOpened(View view) {
        overlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a resume ad each time the activity comes back to the foreground.
        AdsManager.getInstance(this).loadResumeAd(this, new AdsManager.ResumeListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        },AdsManager.RESUME_ID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing launchUri makes the launch URL open once rather than on every later onStart.
        if (launchUri != null) {
            browserFragment.openUrl(launchUri.toString());
            launchUri = null;
        }
    }

}
