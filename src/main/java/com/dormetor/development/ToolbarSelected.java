/*
 * Maps a tapped toolbar cell to an action, and most actions open a fragment on top of the
 * development screen. The constructor fills tools with one anonymous Tool per cell. selected
 * converts the strip's touch position and scroll offset into a cell index and calls that Tool.
 * Each fragment-opening Tool creates its fragment the first time it runs, keeps it in a field for
 * reuse, and adds it to R.id.frameLayout in an animated transaction on the back stack.
 * bottomSelected does the same for a five-cell Menubar through bottomTools.
 */
package com.dormetor.development;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;

import java.util.Random;

public class ToolbarSelected{
    /**
     * These are cached instances: once created, a fragment is reused on every later tap of the
     * same cell, so its fields persist between openings.
     */
    public PictureFragment pictureFragment;
    public GradientFragment gradientFragment;
    public TextGradientFragment textGradientFragment;
    public TextPictureFragment textPictureFragment;
    public BitmapFragment bitmapFragment;
    public TextBitmapFragment textBitmapFragment;
    WColorPickerFragment wColorPickerFragment;
    BColorPickerFragment bColorPickerFragment;
    public SettingsFragment settingsFragment;
    public ShapeFragment shapeFragment;
    /**
     * Index 0 is the return-icon cell and index i + 1 is label i of Toolbar.words, which makes
     * eleven entries for ten labels. The constructor fills every index from 0 to 10.
     */
    Tool[] tools=new Tool[11];
    Tool[] bottomTools;
    Random random = new Random();

    ToolbarSelected(){
        // The return cell switches the host's pager to page 1 rather than adding a fragment.
        tools[0]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Custom animations apply only to operations added after this call, so it has to
                // come before add.
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                // A null-named back-stack entry lets popBackStack, which WColorPickerFragment
                // calls from its first cell, remove the added fragment with the pop animations.
                fragmentTransaction.addToBackStack(null);
                developmentFragment.ma.customViewPager.setCurrentItem(1);
            }
        };
        tools[5]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager =  developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                // The fragment is created on first use only, so later taps add the same instance
                // again.
                if (textBitmapFragment==null){
                    textBitmapFragment = new TextBitmapFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, textBitmapFragment);
                fragmentTransaction.commit();
            }
        };
        tools[6]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (bitmapFragment==null){
                    bitmapFragment = new BitmapFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, bitmapFragment);
                fragmentTransaction.commit();
            }
        };
        tools[3]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (textPictureFragment==null){
                    textPictureFragment = new TextPictureFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, textPictureFragment);
                fragmentTransaction.commit();
            }
        };
        tools[4]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (pictureFragment==null){
                    pictureFragment = new PictureFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, pictureFragment);
                fragmentTransaction.commit();
            }
        };
        tools[1]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (textGradientFragment==null){
                    textGradientFragment = new TextGradientFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, textGradientFragment);
                fragmentTransaction.commit();
            }
        };
        tools[2]=new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (gradientFragment==null){
                    gradientFragment = new GradientFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, gradientFragment);
                fragmentTransaction.commit();
            }
        };
        tools[7]=new Tool() {
            @Override
            public void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (wColorPickerFragment==null){
                    wColorPickerFragment = new WColorPickerFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, wColorPickerFragment);
                fragmentTransaction.commit();
            }
        };
        tools[8]=new Tool() {
            @Override
            public void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (bColorPickerFragment==null){
                    bColorPickerFragment = new BColorPickerFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, bColorPickerFragment);
                fragmentTransaction.commit();
            }
        };
        tools[9] = new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Creating the fragment before setting animations changes nothing, because only
                // the operations recorded before commit matter.
                if (shapeFragment==null){
                    shapeFragment = new ShapeFragment();
                }

                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.add(R.id.frameLayout, shapeFragment);
                fragmentTransaction.commit();

            }
        };
        tools[10] = new Tool() {
            @Override
            void select(DevelopmentFragment developmentFragment) {
                FragmentManager fragmentManager = developmentFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(
                        R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                fragmentTransaction.addToBackStack(null);
                if (settingsFragment==null){
                    settingsFragment = new SettingsFragment();
                }
                fragmentTransaction.add(R.id.frameLayout, settingsFragment);
                fragmentTransaction.commit();
            }
        };
    }

     void selected(Toolbar toolbar, DevelopmentFragment developmentFragment){
        int w = toolbar.w;
        // The cast truncates the position before the integer division by the cell width: x = 900,
        // mX = -540, w = 1080 gives 1440 / 270 = 5, which runs tools[5].
        toolbar.s = (int) (toolbar.x - toolbar.mX) / (w / 4);
        // Rounding w / 4 down can give one past the last cell at the strip's end.
        if (toolbar.s >= tools.length) toolbar.s = tools.length - 1;

        tools[toolbar.s].select(developmentFragment);

    }

    public void bottomSelected(Menubar menubar, DevelopmentFragment developmentFragment){
        int w = menubar.width;
        // The Menubar is split into fifths of its width, so w = 1000 with x = 450 and mX = 0 gives
        // cell 2.
        menubar.s = (int) (menubar.x - menubar.mX) / (w/5);

        // Only indexes up to 5 are dispatched to bottomTools.
        if (menubar.s<=5) bottomTools[menubar.s].select(developmentFragment);
    }

    /**
     * Base action with an empty select. Each table entry overrides it, so a plain Tool does
     * nothing when tapped.
     */
    class Tool {
        void select(DevelopmentFragment developmentFragment){}
    }
}
