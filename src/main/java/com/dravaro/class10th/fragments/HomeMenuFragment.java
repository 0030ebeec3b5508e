/*
 * Builds the home menu from six cards and an info text that expands and collapses on tap. Each
 * card is given a title and icon and wired to open one activity when tapped. The views are looked
 * up once in onCreateView and kept in public fields.
 */
package com.dravaro.class10th.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravaro.class10th.AppsActivity;
import com.dravaro.class10th.BookmarkActivity;
import com.dravaro.class10th.CategoryActivity;
import com.dravaro.class10th.R;
import com.dravaro.class10th.sqlActivities.ModelChapActivity;
import com.dravaro.class10th.sqlActivities.SubActivity;
import com.dravaro.class10th.sqlActivities.SubjectiveActivity;

public class HomeMenuFragment extends Fragment {
    public View subjectiveCard, objectiveCard, bookmarksCard, appsCard, subActivityCard, modelPaperCard;
    public TextView infoText;

    /**
     * Looks up the card's text and img children, so every card layout must contain both ids. The
     * click builds its Intent from the tapped view's context, so it needs no reference to this
     * fragment.
     */
    public static void setupCard(View card, String title, int iconRes, Class<?> activityClass) {
        ((TextView) card.findViewById(R.id.text)).setText(title);
        ((ImageView) card.findViewById(R.id.img)).setImageResource(iconRes);
        card.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), activityClass);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558467, container, false);

        subjectiveCard = root.findViewById(R.id.subjective_card);
        objectiveCard = root.findViewById(R.id.available_in_hindi);
        subActivityCard = root.findViewById(R.id.canShare);
        bookmarksCard = root.findViewById(R.id.customizable);
        appsCard = root.findViewById(R.id.lowMaintenance);
        modelPaperCard = root.findViewById(R.id.forOpening);
        infoText = root.findViewById(R.id.infoText);

        setupCard(subjectiveCard, "Subjective", 2131230928, SubjectiveActivity.class);
        setupCard(objectiveCard, "Objective", 2131230927, CategoryActivity.class);
        setupCard(bookmarksCard, "Bookmarks", 2131230923, BookmarkActivity.class);
        // This card is also titled Objective but opens SubActivity rather than CategoryActivity.
        setupCard(subActivityCard, "Objective", 2131230931, SubActivity.class);
        setupCard(appsCard, "अन्य Apps", 2131230922, AppsActivity.class);
        setupCard(modelPaperCard, "Model Paper", 2131230933, ModelChapActivity.class);

        infoText.setOnClickListener(v -> {
            // Toggles between a three-line preview and the full text: any maximum other than 3,
            // including the expanded Integer.MAX_VALUE, collapses back to 3.
            if(infoText.getMaxLines() == 3) {
                infoText.setMaxLines(Integer.MAX_VALUE);
            } else {
                infoText.setMaxLines(3);
            }
        });

        return root;
    }
}
