/*
 * Serves five kinds of list from one RecyclerView adapter, picked by the type code fixed at
 * construction: 0 for named items with icons, 1 for SolveErrorModel entries with a solved mark, 2
 * for numbered sub-questions with a button, 3 for questions rendered in a WebView with a hideable
 * answer, and any other value for categories sharing one image. The caller sets items, and sets
 * data to a Context for types 0 to 3 or to an image URL string otherwise, before the list is
 * shown. onCreateViewHolder and onBindViewHolder switch on the same code, so each holder cast
 * matches the holder that was created.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.model.AppModel;
import com.dravaro.class10th.model.QListModel;
import com.dravaro.class10th.model.QueModel;
import com.dravaro.class10th.model.SolveErrorModel;
import com.dravaro.class10th.model.SubQueModel;

import util.TextFormatter;

import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Never changes after construction, so every row of one adapter uses the same layout and the
     * viewType argument plays no part.
     */
    public final int type;
    public List items;
    /**
     * Cast to Context by types 0 to 3 and to String by the default type; the wrong kind throws
     * ClassCastException at create or bind time.
     */
    public Object data;

    public MultiTypeAdapter(int i) {
        this.type = i;
    }

    @Override
    public int getItemCount() {
        // Every type counts items the same way; items must be set before layout, or size() on null
        // throws NullPointerException.
        switch (type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (type) {
            case 0: {
                ImageTextHolder holder = (ImageTextHolder) viewHolder;
                List subjectList = items;
                holder.textView.setText(((AppModel) subjectList.get(i)).getName());

                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((Context) data).load(((AppModel) subjectList.get(i)).getIcon())
                    .placeholder(2131230845))
                    .into(holder.imageView);

                ClickActionListener clickAction = new ClickActionListener(this, i, 0);
                holder.itemView.setOnClickListener(clickAction);
                return;
            }
            case 1: {
                ActionViewHolder actionHolder = (ActionViewHolder) viewHolder;
                SolveErrorModel error = (SolveErrorModel) items.get(i);

                // On API 24 and up the text goes through TextFormatter.fromHtml, and older
                // versions use the platform's one-argument Html.fromHtml. Row 0 gets the prefix
                // "1. ".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    actionHolder.title.setText(TextFormatter.fromHtml((i + 1) + ". " + error.getImgText()));
                } else {
                    actionHolder.title.setText(Html.fromHtml((i + 1) + ". " + error.getImgText()));
                }

                // The listener holds the model itself rather than the position.
                ErrorClickListener clickAction = new ErrorClickListener(this, error);
                actionHolder.itemView.setOnClickListener(clickAction);

                // The match is case-sensitive and finds "y" anywhere in the value. Any other value,
                // null included, hides the button, which a recycled row may have shown.
                if (error.getSolved() != null && error.getSolved().contains("y")) {
                    ImageButton button = actionHolder.button;
                    button.setVisibility(View.VISIBLE);
                    button.setImageResource(2131230899);
                } else {
                    actionHolder.button.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                TextButtonHolder btnHolder = (TextButtonHolder) viewHolder;
                SubQueModel que = (SubQueModel) items.get(i);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Numbered from one with a Q prefix, so position 4 reads "Q5. " followed by
                    // the question HTML.
                    btnHolder.textView.setText(TextFormatter.fromHtml("Q" + (i + 1) + ". " + que.getQuestion()));
                } else {
                    btnHolder.textView.setText(Html.fromHtml("Q" + (i + 1) + ". " + que.getQuestion()));
                }

                // The row and the button get separate listeners for the same position, with 0 for
                // the row and 1 for the button.
                btnHolder.itemView.setOnClickListener(new ItemActionListener(this, i, 0));
                View solveBtn = btnHolder.button;
                // Made visible on every bind; this type never hides it.
                solveBtn.setVisibility(View.VISIBLE);
                solveBtn.setOnClickListener(new ItemActionListener(this, i, 1));
                return;
            }
            case 3: {
                WebHolder webHolder = (WebHolder) viewHolder;
                QueModel question = (QueModel) items.get(i);

                // Settings are reapplied on every bind and are the same for each row, so a
                // recycled holder ends up configured identically.
                webHolder.webView.setWebViewClient(new WebViewClient());
                WebView wv = webHolder.webView;
                wv.getSettings().setJavaScriptEnabled(true);
                wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                wv.getSettings().setMediaPlaybackRequiresUserGesture(false);
                wv.setWebChromeClient(new WebChromeClient());

                String html = question.getQuestion();
                // A null base URL makes the page base about:blank.
                webHolder.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                Context ctx = (Context) data;
                wv.setBackgroundColor(ctx.getResources().getColor(2131100456));
                // setOnLongClickListener makes the view long-clickable, so setLongClickable(false)
                // has to come after it to leave long clicks off.
                wv.setOnLongClickListener(new LongClickConsumer());
                wv.setLongClickable(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    webHolder.textView.setText(TextFormatter.fromHtml(question.getDetailAns()));
                } else {
                    webHolder.textView.setText(Html.fromHtml(question.getDetailAns()));
                }

                // The open or closed state is read from the model on every bind, so it follows the
                // item, not the recycled holder. INVISIBLE keeps the
                // answer's space in the layout.
                if (question.isDescriptionVisible()) {
                    webHolder.textView.setVisibility(View.VISIBLE);
                    webHolder.button.setText("बंद करें");
                } else {
                    webHolder.textView.setVisibility(View.INVISIBLE);
                    webHolder.button.setText("Ans. \u0926\u0947\u0916\u0947\u0902\u0902");
                }

                // A change to the model's visibility flag shows on screen when this row is next
                // bound.
                webHolder.button.setOnClickListener(new QuestionToggleListener(this, question, i));
                return;
            }
            default: {
                // Every category row loads the same image from data, read as a URL string, with a
                // placeholder drawable until it arrives.
                CategoryViewHolder catHolder = (CategoryViewHolder) viewHolder;
                List categoryList = items;
                String catName = ((QListModel) categoryList.get(i)).getName();
                int defaultImg = CategoryViewHolder.DEFAULT_ID;

                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(catHolder.itemView.getContext()).load((String) data)
                    .placeholder(2131230935))
                    .into(catHolder.image);

                catHolder.title.setText(catName);
                catHolder.itemView.setOnClickListener(new SetClickListener(catHolder, catName, i));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Switches on the adapter's type, not on the viewType argument i. Type 0 and the default
        // type inflate the same row layout and view ids as ChapterAdapter. Types 1 and 2 share
        // another layout and ids but fill different holder classes.
        switch (type) {
            case 0:
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558545, viewGroup, false);
                ImageTextHolder holder1 = new ImageTextHolder(v1);
                holder1.imageView = (ImageView) v1.findViewById(2131361920);
                holder1.textView = (TextView) v1.findViewById(2131362227);
                return holder1;
            case 1:
                // Types 1 to 3 inflate with data as the Context, so data must hold a Context
                // before the first row is created.
                View v2 = LayoutInflater.from((Context) data).inflate(2131558473, viewGroup, false);
                ActionViewHolder holder2 = new ActionViewHolder(v2);
                holder2.title = (TextView) v2.findViewById(2131362244);
                holder2.button = (ImageButton) v2.findViewById(2131361970);
                return holder2;
            case 2:
                View v3 = LayoutInflater.from((Context) data).inflate(2131558473, viewGroup, false);
                TextButtonHolder holder3 = new TextButtonHolder(v3);
                holder3.textView = (TextView) v3.findViewById(2131362244);
                holder3.button = (ImageButton) v3.findViewById(2131361970);
                return holder3;
            case 3:
                View v4 = LayoutInflater.from((Context) data).inflate(2131558552, viewGroup, false);
                WebHolder holder4 = new WebHolder(v4);
                holder4.webView = (WebView) v4.findViewById(2131362438);
                holder4.textView = (TextView) v4.findViewById(2131361877);
                holder4.button = (Button) v4.findViewById(2131362301);
                return holder4;
            default:
                View v0 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558545, viewGroup, false);
                CategoryViewHolder holder0 = new CategoryViewHolder(v0);
                holder0.image = (ImageView) v0.findViewById(2131361920);
                holder0.title = (TextView) v0.findViewById(2131362227);
                return holder0;
        }
    }
}
