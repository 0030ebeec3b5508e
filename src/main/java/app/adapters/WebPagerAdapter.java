/*
 * Builds ViewPager pages that each show one question as text above its detailed answer in a
 * WebView. instantiateItem inflates a page, fills it from the static list for the type, adds it to
 * the container and returns the view itself as the page key. destroyItem removes that view, and
 * isViewFromObject compares by equality. getCount and getPageTitle read the size of the same list,
 * so a change to that list needs notifyDataSetChanged() before the pager sees it.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravaro.class10th.fragments.SubBookFragment;
import com.dravaro.class10th.model.SubQueModel;
import com.dravaro.class10th.sqlActivities.SubQueActivity;

import util.TextFormatter;

/**
 * Pages are read from shared static lists. Type 0 uses SubBookFragment.bookmarkedList and any
 * other type uses SubQueActivity.questions. Set context before instantiateItem() is called.
 */
public final class WebPagerAdapter extends PagerAdapter {
    public final int type;
    /**
     * Used to inflate pages and read a color; a null context fails at the first instantiateItem.
     */
    public Context context;

    public WebPagerAdapter(int i) {
        this.type = i;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Removes the view that instantiateItem() added, because that view is also the page object.
        switch (type) {
            case 0:
                viewGroup.removeView((View) obj);
                return;
            default:
                viewGroup.removeView((View) obj);
                return;
        }
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:
                // An empty list gives zero pages.
                return SubBookFragment.bookmarkedList.size();
            default:
                return SubQueActivity.questions.size();
        }
    }

    @Override
    public String getPageTitle(int i) {
        switch (type) {
            case 0:
                // Titles count from one: page 0 of a 12-item list is titled "1 OF 12".
                return (i + 1) + " OF " + SubBookFragment.bookmarkedList.size();
            default:
                return (i + 1) + " OF " + SubQueActivity.questions.size();
        }
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                Context ctx0 = this.context;
                View layout0 = LayoutInflater.from(ctx0).inflate(2131558551, viewGroup, false);
                TextView textView0 = layout0.findViewById(2131362351);
                WebView webView0 = layout0.findViewById(2131362441);
                String htmlTemplate = "<html><head><style type='text/css'>@font-face { font-family: 'MyFont'; src: url('file:///android_asset/fonts/Mukta-Medium.ttf'); } body { font-family: 'MyFont'; }</style></head><body><p>" + ((SubQueModel) SubBookFragment.bookmarkedList.get(i)).getDetailAns() + "</p></body></html>";
                // On API 24 and up TextFormatter.fromHtml is used, and older versions use the
                // platform's Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView0.setText(TextFormatter.fromHtml(((SubQueModel) SubBookFragment.bookmarkedList.get(i)).getQuestion()));
                } else {
                    textView0.setText(Html.fromHtml(((SubQueModel) SubBookFragment.bookmarkedList.get(i)).getQuestion()));
                }
                // The WebView settings are the same in both branches: JavaScript on, scripts may
                // open windows, and media may play without a tap.
                webView0.setWebViewClient(new WebViewClient());
                webView0.getSettings().setJavaScriptEnabled(true);
                webView0.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView0.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView0.setWebChromeClient(new WebChromeClient());
                webView0.loadDataWithBaseURL(null, htmlTemplate, "text/html", "UTF-8", null);
                webView0.setBackgroundColor(ctx0.getResources().getColor(2131100456));
                // setOnLongClickListener makes the view long-clickable, so setLongClickable(false)
                // must follow it to leave long clicks off; the listener still consumes any long
                // press that arrives.
                webView0.setOnLongClickListener(new ConsumeLongClickListener());
                webView0.setLongClickable(false);
                // The page adds its own view to the container and returns it, and isViewFromObject() later
                // compares against that object.
                viewGroup.addView(layout0);
                return layout0;
            default:
                // Builds the same page as type 0, but from SubQueActivity.questions at this
                // position.
                Context ctx1 = this.context;
                View layout1 = LayoutInflater.from(ctx1).inflate(2131558551, viewGroup, false);
                TextView textView1 = layout1.findViewById(2131362351);
                WebView webView1 = layout1.findViewById(2131362441);
                // Unlike type 0, this branch uses TextFormatter.fromHtml on every API level.
                textView1.setText(TextFormatter.fromHtml(((SubQueModel) SubQueActivity.questions.get(i)).getQuestion()));
                String htmlTemplate2 = "<html><head><style type='text/css'>@font-face { font-family: 'MyFont'; src: url('file:///android_asset/fonts/Mukta-Medium.ttf'); } body { font-family: 'MyFont'; }</style></head><body><p>" + ((SubQueModel) SubQueActivity.questions.get(i)).getDetailAns() + "</p></body></html>";
                webView1.setWebViewClient(new WebViewClient());
                webView1.getSettings().setJavaScriptEnabled(true);
                webView1.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView1.getSettings().setMediaPlaybackRequiresUserGesture(false);
                webView1.setWebChromeClient(new WebChromeClient());
                webView1.loadDataWithBaseURL(null, htmlTemplate2, "text/html", "UTF-8", null);
                webView1.setBackgroundColor(ctx1.getResources().getColor(2131100456));
                webView1.setOnLongClickListener(new ConsumeLongClickListener());
                webView1.setLongClickable(false);
                viewGroup.addView(layout1);
                return layout1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A view matches only the object that instantiateItem() returned for it.
        switch (type) {
            case 0:
                return view.equals(obj);
            default:
                return view.equals(obj);
        }
    }
}
