package com.miririx.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.miririx.ui.R;

import app.core.DisplaySize;
import app.core.DisplayUtils;
import app.core.ImageCarouselAdapter;
import app.core.R_id;

/**
 * A View that takes {@link ImageCarouselAdapter} data in and creates a list of views that are displayed in a horizontal
 * carousel
 */
@Instrumented
public class ImageCarouselView extends LinearLayoutCompat {
    private ImageCarouselAdapter adapter;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public float itemScaleFactorLandscape = 1.f;
    public float itemScaleFactorPortrait = 1.f;

    public boolean shouldAutoSizeItems;

    public ImageCarouselView(Context context) {
        super(context);
        initView();
    }

    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageCarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates the layout and sets up the horizontal RecyclerView.
     */
    private void initView() {
        // Inflating with this as the root attaches the layout, so the RecyclerView can be found
        // below.
        View rootView = View.inflate(getContext(), R.layout.image_carousel, this);

        layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView = (RecyclerView) rootView.findViewById(R_id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Updates ImageCarouselAdapter's item size based on scale factor values and current device orientation. When auto
     * sizing is on, the scale factor of the current orientation is applied to the smaller display dimension and used
     * for both the width and the height of each item.
     */
    public void updateItemSize(){
        // Until an adapter is set there is nothing to size; setAdapter calls this method again.
        if (adapter == null){
            return;
        }

        double scaleFactor;
        int currentOrientation = getContext().getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT){
            scaleFactor = itemScaleFactorPortrait;
        }else {
            scaleFactor = itemScaleFactorLandscape;
        }

        boolean didAutoSizeItems = false;
        // Auto sizing needs a positive scale factor and a known orientation; otherwise it falls
        // back to wrap content below.
        if(shouldAutoSizeItems && !(scaleFactor <= 0) && currentOrientation != Configuration.ORIENTATION_UNDEFINED) {
            DisplaySize displaySize = DisplayUtils.getDisplaySize(getContext());

            int smallestDim = displaySize.getHeight() < displaySize.getWidth() ? displaySize.getHeight() : displaySize.getWidth();
            // Sizing from the smaller display side keeps items square. For example, a 1080x1920
            // display with a factor of 0.5 gives 540.
            int itemSize = (int) (smallestDim * scaleFactor);

            adapter.setItemWidth(itemSize);
            adapter.setItemHeight(itemSize);

            didAutoSizeItems = true;
        }

        if(!didAutoSizeItems) {
            // value the adapter treats as wrap content
            adapter.setItemWidth(-3);
            adapter.setItemHeight(-3);
        }
    }

    /**
     * @return the adapter currently set on the RecyclerView
     */
    public ImageCarouselAdapter getAdapter() {
        // This returns the RecyclerView's adapter, not the adapter field.
        return (ImageCarouselAdapter) recyclerView.getAdapter();
    }

    /**
     * @return the scale factor used to portion landscape mode items
     */
    public double getItemScaleFactorLandscape() {
        return itemScaleFactorLandscape;
    }

    /**
     * @return the scale factor used to portion portrait mode items
     */
    public double getItemScaleFactorPortrait() {
        return itemScaleFactorPortrait;
    }


    /**
     * Sets the adapter to be used to display items in the RecyclerView of this control. This method must be called before
     * the control can be used to display data.
     * @param adapter to be used
     */
    public void setAdapter(ImageCarouselAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The item size is recomputed each time an input changes so the adapter matches the
        // current settings.
        updateItemSize();
    }

    /**
     * Sets the scale factor used to portion landscape mode items.
     * @param scaleFactor   the factor to be used.
     */
    public void setItemScaleFactorLandscape(float scaleFactor){
        itemScaleFactorLandscape = scaleFactor;
        updateItemSize();
    }

    /**
     * @param scaleFactor   the scale factor used to portion portrait mode items
     */
    public void setItemScaleFactorPortrait(float scaleFactor){
        itemScaleFactorPortrait = scaleFactor;
        updateItemSize();
    }

    /**
     *
     * @param shouldAutoSize    if true the scale factor will be applied to item dimensions based on device orientation
     */
    public void setShouldAutoSizeItems(boolean shouldAutoSize){
        shouldAutoSizeItems = shouldAutoSize;
        updateItemSize();
    }

}
