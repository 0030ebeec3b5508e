/*
 * TabLayoutMediator calls onConfigureTab for each page; position 0 gets the first title and every
 * other position the second, whatever the mode.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles of the bookmark tabs: the first page holds objective, the second subjective bookmarks.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int mode;

    public TabTitleStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Objective" : "Subjective");
    }
}
