/*
 * Turns a tap on the gradient toolbar into an action chosen by slot. Slot 0 closes the picker and
 * 1 opens a BShadersFragment over it. Slot 2 randomises the colour array, and slots 3 to 8 set the
 * text view's blend mode. Each of 2 to 8 finishes with fragment.update() so previews and shader
 * reflect the change.
 */
package com.dormetor.development;

import android.graphics.PorterDuff;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;

import java.util.Random;

public class GradientSelected {
    GradientSelectAction[] actions;
    Random random = new Random();

    /**
     * One entry per toolbar slot, run with the picker fragment that received the tap.
     */
    interface GradientSelectAction {
        void select(GradientFragment fragment);
    }

    GradientSelected() {
        actions = new GradientSelectAction[8 + 4];

        actions[0] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                fragment.getFragmentManager().popBackStack();
            }
        };
        actions[1] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                // The shader fragment is cached on the picker, so repeated opens reuse the same
                // instance.
                if (fragment.shadersFragment == null) {
                    fragment.shadersFragment = new BShadersFragment();
                }
                transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                // Adding to the back stack lets back or slot 0 pop the shader screen again.
                transaction.addToBackStack(null);
                transaction.add(R.id.frameLayout, fragment.shadersFragment);
                transaction.commit();
            }
        };

        actions[2] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                int[] pixels = fragment.activity.developmentFragment.bitmapTextView.bColors;
                // Overwrites the first 128 entries of bColors in place, with full alpha and each
                // channel drawn from 0 to 254. The previews and shader share this array.
                for (int i = 0; i < 128; i++) {
                    pixels[i] = 0xff000000 | (random.nextInt(255) << 16) | (random.nextInt(255) << 8) | (random.nextInt(255));
                }
                fragment.update();
            }
        };


        actions[3] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                // Slots 3 to 8 differ only in the blend mode they store before the refresh.
                writingView.porterDuff = PorterDuff.Mode.LIGHTEN;
                fragment.update();
            }
        };
        actions[4] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                writingView.porterDuff = PorterDuff.Mode.DARKEN;
                fragment.update();
            }
        };
        actions[5] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                writingView.porterDuff = PorterDuff.Mode.MULTIPLY;
                fragment.update();
            }
        };
        actions[6] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                writingView.porterDuff = PorterDuff.Mode.SCREEN;
                fragment.update();
            }
        };
        actions[7] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                writingView.porterDuff = PorterDuff.Mode.OVERLAY;
                fragment.update();
            }
        };
        actions[8] = new GradientSelectAction() {
            @Override
            public void select(GradientFragment fragment) {
                BitmapTextView writingView = fragment.writingView;
                writingView.porterDuff = PorterDuff.Mode.ADD;
                fragment.update();
            }
        };


    }

    public void selected(GradientToolbar toolbar, GradientFragment fragment) {
        // Rounds the tap's position within the scrolled strip to the nearest quarter-width slot
        // and stores it in s. With w 800, X -200 and x 350, (350 + 200 + 100) / 200 = 3, so
        // LIGHTEN runs.
        toolbar.s = (int) (toolbar.x - toolbar.X + toolbar.w / 8) / (toolbar.w / 4);
        actions[toolbar.s].select(fragment);
    }

}
