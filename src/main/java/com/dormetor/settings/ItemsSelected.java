/*
 * Turns a tap on the settings list into an action. selected works out the tapped row from the
 * touch position and the scroll offset, calls that row's ItemAction, and separately opens a web
 * page when the tap falls in the footer band. The constructor fills a five-slot menuItems array
 * with anonymous ItemAction subclasses; the entries that remain push a child fragment into
 * R.id.frameLayout with slide animations and a back stack entry, so popping returns to the list.
 * Opened fragments are cached in fields and reused on later taps, and one WebViewFragment is
 * shared by several entries, each of which sets its url.
 */
package com.dormetor.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;
import com.dormetor.textManage.FirstPageFragment;

public class ItemsSelected{
    public void selected(ItemsView itemsView, HomePageFragment fragment){
        // The cast applies to the difference before the integer division. scrollY is 0 or
        // negative, so y - scrollY is the position within the list: with density 2 (itemHeight
        // 120), y 250 and scrollY -100 give 350 / 120 = 2, the third row.
        itemsView.selectedIndex = (int)(itemsView.y - (float)itemsView.scrollY)/itemsView.itemHeight;
        // Only the row count in words bounds this lookup, so a tap below the last row selects
        // nothing here.
        if(itemsView.selectedIndex < itemsView.words.length)menuItems[itemsView.selectedIndex].select(fragment);
        // Taps in the footer area open the combined agreement and privacy page
        if(itemsView.y > itemsView.height - itemsView.itemHeight){
            FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.h_fragment_enter,
                    R.anim.h_fragment_exit,
                    R.anim.h_fragment_pop_enter,
                    R.anim.h_fragment_pop_exit);
            // The back stack entry lets the opened page's back control pop it and show the list
            // again.
            transaction.addToBackStack(null);
            if(webViewFragment == null)webViewFragment = new WebViewFragment();
            transaction.add(R.id.frameLayout, webViewFragment);
            transaction.commit();
            // commit only schedules the transaction, so url is set on the shared instance before
            // the fragment is actually added.
            webViewFragment.url = "http://www.app-site.example/服务协议和隐私政策.html";
        }
    }
    /**
     * Base action whose select does nothing; each menu slot overrides it.
     */
    class ItemAction{
        void select(HomePageFragment fragment){}
    }
    /**
     * Slots are written in source order, and a slot written twice keeps its last action. Slot 0
     * ends as the feedback screen, slot 1 as about, slots 2 and 3 as web pages, and slot 4 as the
     * FirstPageFragment screen.
     */
    public ItemsSelected(){
        menuItems = new ItemAction[5];
        menuItems[0] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);

                if(loginFragment == null)new LoginFragment();
                transaction.add(R.id.frameLayout, loginFragment);
                transaction.commit();
            }
        };
        menuItems[0] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                ClipboardManager clipboard = (ClipboardManager)fragment0.mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", "ExampleGroup");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(fragment0.mainActivity,"复制成功，请打开微信加入我们",Toast.LENGTH_LONG).show();
            }
        };
        menuItems[4] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);

                if(webViewFragment == null)webViewFragment = new WebViewFragment();
                transaction.add(R.id.frameLayout, webViewFragment);
                transaction.commit();
                webViewFragment.url = "http://www.app-site.example/homePage.php";
            }
        };
        menuItems[0] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                // Created on the first tap and reused on later taps for as long as this
                // ItemsSelected exists.
                if(feedbackFragment == null)feedbackFragment = new FeedbackFragment();
                transaction.add(R.id.frameLayout, feedbackFragment);
                transaction.commit();
            }
        };
        menuItems[1] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                // Cached the same way as the feedback screen.
                if(aboutFragment == null)aboutFragment = new AboutFragment();
                transaction.add(R.id.frameLayout, aboutFragment);
                transaction.commit();
            }
        };
        menuItems[4] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
            }
        };
        menuItems[4] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);

                // Cached like the other screens, in the privacyFragment field.
                if(privacyFragment == null)privacyFragment = new FirstPageFragment();
                transaction.add(R.id.frameLayout, privacyFragment);
                transaction.commit();
            }
        };
        menuItems[2] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                // The same WebViewFragment serves slots 2 and 3 and the footer; only the url
                // assigned after commit differs.
                if(webViewFragment == null)webViewFragment = new WebViewFragment();
                transaction.add(R.id.frameLayout, webViewFragment);
                transaction.commit();
                webViewFragment.url = "http://www.app-site.example/服务协议.html";
            }
        };
        menuItems[3] = new ItemAction() {
            @Override
            void select(HomePageFragment fragment0) {
                FragmentTransaction transaction = fragment0.getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                if(webViewFragment == null)webViewFragment = new WebViewFragment();
                transaction.add(R.id.frameLayout, webViewFragment);
                transaction.commit();
                webViewFragment.url = "http://www.app-site.example/隐私保护指引.html";
            }
        };
    }
    /**
     * Fragment caches that stay null until the matching action first runs.
     */
    WebViewFragment webViewFragment;
    FeedbackFragment feedbackFragment;
    AboutFragment aboutFragment;
    FirstPageFragment privacyFragment;
    LoginFragment loginFragment;
    /**
     * Indexed by the row number from selected; it has five slots, while ItemsView defines four
     * rows.
     */
    ItemAction[] menuItems;
}
