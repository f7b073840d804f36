/*
 * Builds the store screen. Once the layout is inflated, it creates one page fragment per store
 * section and puts them in a ViewPager2 through StorePagerAdapter. It then links the pager to the
 * TabLayout with a TabLayoutMediator whose tab configuration is a ResultCallbackAdapter with code
 * 1.
 */
package store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.internal.ResultCallbackAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.pink.rose.butterfly.R;

import java.util.ArrayList;
import java.util.Arrays;

import coolfont.CoolFontFragment;
import emotion.EmotionFragment;
import sound.SoundListFragment;
import themes.ThemeListFragment;

/**
 * The store: its pages in a pager with titled tabs.
 */
public final class StoreFragment extends Fragment {
    /**
     * Null until the first view is created; each onViewCreated replaces it with an adapter holding
     * fresh page instances.
     */
    public StorePagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of this list is the tab order; copying it into an ArrayList makes it
        // resizable, which the list from Arrays.asList is not.
        pagerAdapter = new StorePagerAdapter(this, new ArrayList<>(Arrays.asList(new ThemeListFragment(),
                new StickerStoreFragment(), new CoolFontFragment(), new SoundListFragment(), new EmotionFragment())));
        ViewPager2 pager = view.findViewById(R.id.store_pager);
        pager.setAdapter(pagerAdapter);
        // attach must follow setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter yet.
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.store_tabs), pager, new ResultCallbackAdapter(this, 1)).attach();
    }
}
