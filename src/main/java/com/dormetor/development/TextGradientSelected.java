/*
 * Maps a tap on the gradient toolbar to one of nine actions and runs it on the gradient fragment.
 * selected turns the toolbar's tap position and scroll offset into a slot number, stores it in the
 * toolbar's s field and calls the SelectAction at that index. Slot 0 goes back and slot 1 opens
 * the shader list. Slots 2 to 8 change the writing view's colours or blend mode and then call
 * update() on the fragment.
 */
package com.dormetor.development;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;

import java.util.Random;

public class TextGradientSelected {
    /**
     * Indexed by toolbar slot; only entries 0 to 8 are filled, all in the constructor.
     */
    SelectAction[] actions = new SelectAction[12];
    /**
     * Shared by every action, though only the colour-randomising action reads it.
     */
    Random random = new Random();

    TextGradientSelected() {
        actions[0] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                // Slot 0 lines up with the return icon that the toolbar draws at its left edge.
                textGradientFragment.getFragmentManager().popBackStack();
            }
        };
        actions[1] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                FragmentTransaction transaction = textGradientFragment.getFragmentManager().beginTransaction();
                // Built once and kept on the gradient fragment, so later taps add the same
                // fragment instance again.
                if (textGradientFragment.wordShadersFragment == null) {
                    textGradientFragment.wordShadersFragment = new TextShadersFragment();
                }
                transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                // Added over the current content and put on the back stack, so back or
                // popBackStack removes it with the pop animations.
                transaction.addToBackStack(null);
                transaction.add(R.id.frameLayout, textGradientFragment.wordShadersFragment);
                transaction.commit();
            }
        };
        actions[2] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                int[] colors = textGradientFragment.writingView.tColors;
                // Only the first 128 entries are rewritten, so tColors must hold at least 128
                // colours; nextInt(255) gives 0 to 254 per channel, and alpha stays 255.
                for (int i = 0; i < 128; i++) {
                    int red = random.nextInt(255);
                    int green = random.nextInt(255);
                    int blue = random.nextInt(255);
                    colors[i] = Color.argb(255, red, green, blue);
                }
                textGradientFragment.update();
                // notifyDataSetChanged follows because the array was edited in place, with no new
                // reference handed out.
                textGradientFragment.adapter.notifyDataSetChanged();
            }
        };
        actions[3] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                // Slots 3 to 8 differ only in the blend mode they store in textPorterDuff;
                // update() must follow so the new mode is drawn.
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.LIGHTEN;
                textGradientFragment.update();
            }
        };
        actions[4] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.DARKEN;
                textGradientFragment.update();
            }
        };
        actions[5] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.MULTIPLY;
                textGradientFragment.update();
            }
        };
        actions[6] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.SCREEN;
                textGradientFragment.update();
            }
        };
        actions[7] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.OVERLAY;
                textGradientFragment.update();
            }
        };
        actions[8] = new SelectAction() {
            @Override
            void select(TextGradientFragment textGradientFragment) {
                textGradientFragment.writingView.textPorterDuff = PorterDuff.Mode.ADD;
                textGradientFragment.update();
            }
        };
    }

    void selected(TextGradientToolbar toolbar, TextGradientFragment textGradientFragment) {
        // Adding half a slot (w/10) to the tap's content position rounds it to the nearest slot
        // centre, since slot k is centred at k*w/5. Example with w = 1000 and no scroll (X = 0): a
        // tap at x = 450 gives 550 / 200 = 2, the colour-refresh slot.
        int position = (int) (toolbar.x - toolbar.X + toolbar.w / 10);
        // The index is stored on the toolbar, so the chosen slot can still be read there after the
        // action runs.
        toolbar.s = position / (toolbar.w / 5);
        actions[toolbar.s].select(textGradientFragment);
    }

    /**
     * Base type with an empty select; each filled slot holds an anonymous subclass that overrides
     * it.
     */
    class SelectAction {
        void select(TextGradientFragment textGradientFragment) {
        }
    }
}
