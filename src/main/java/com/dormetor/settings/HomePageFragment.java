/*
 * Hosts the settings list: a back control and an ItemsView whose touch events are handled here
 * instead of inside the view. The touch listener writes the view's scroll offset, highlight flag
 * and press position directly, starts a fling on release, and treats a release within 10 pixels of
 * the press as a tap that ItemsSelected turns into a menu action.
 */
package com.dormetor.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.textManage.FirstPageFragment;
import com.dormetor.view.IV;

public class HomePageFragment extends Fragment{
    IV iv;
    ItemsView itemsView;
    View view;
    MainActivity mainActivity;
    ItemsSelected itemsSelected;
    FeedbackFragment feedbackFragment;
    AboutFragment aboutFragment;
    WebViewFragment webViewFragment;
    LoginFragment logonFragment;
    FirstPageFragment privacyFragment;

    /**
     * A fresh ItemsSelected is built on every onCreateView, so the child fragments it caches last
     * only for that view creation.
     */
    void init(MainActivity mainActivity0){
        mainActivity = mainActivity0;
        itemsSelected = new ItemsSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view0 = view;
        if(view0 == null)view=view0 = inflater.inflate(R.layout.fragment_settings, container, false);
        // getContext() must return a MainActivity for this cast.
        init((MainActivity) getContext());
        iv = (IV) view0.findViewById(R.id.iv1);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        itemsView = (ItemsView) view0.findViewById(R.id.itemsView);
        itemsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // isDown 1 makes onDraw highlight the row under y, and aborting the
                        // scroller stops any running fling under the finger.
                        itemsView.isDown = 1;
                        itemsView.y = y;
                        itemsView.downX = x;
                        itemsView.downY = y;
                        itemsView.scroller.abortAnimation();
                        itemsView.invalidate(0,0,1,1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moveY is the change since the previous event and is added to scrollY;
                        // onDraw clamps the sum on the next draw.
                        itemsView.moveY = y - itemsView.y;
                        itemsView.scrollY += itemsView.moveY;
                        itemsView.y = y;

                        float xerror = x - itemsView.downX;
                        if(xerror < 0)xerror = -xerror;
                        float yerror = y - itemsView.downY;
                        if(yerror < 0)yerror = -yerror;

                        // The highlight is dropped only when the finger has moved more than 10
                        // pixels on both axes, so a 40-pixel vertical drag with 3 pixels of
                        // sideways drift keeps it; & evaluates both sides.
                        if((yerror > 10) & (xerror > 10)){
                            itemsView.isDown = -1;
                        }
                        itemsView.invalidate(0,0,1,1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The last move step times 100 becomes the fling velocity in pixels per
                        // second, so a final 6-pixel step gives 600; the fling range runs from
                        // minus the full list height up to 0.
                        itemsView.scroller.fling(0, itemsView.scrollY, 0, (int)(itemsView.moveY*100) , 0, 0, -itemsView.itemHeight*itemsView.words.length, 0);
                        itemsView.moveY = 0;

                        // These are the variables declared in the move case; Java scopes them over
                        // the whole switch, so they are assigned fresh here.
                        xerror = x - itemsView.downX;
                        if(xerror < 0)xerror = -xerror;
                        yerror = y - itemsView.downY;
                        if(yerror < 0)yerror = -yerror;

                        // A tap that barely moved counts as a selection
                        if((yerror <= 10) & (xerror <= 10))itemsSelected.selected(itemsView, HomePageFragment.this);
                        itemsView.isDown = -1;
                        itemsView.invalidate();
                        break;
                }
                // Returning true consumes every event, so this listener receives the move and up
                // events of each gesture.
                return true;
            }
        });
        return view0;
    }
}
