package com.miririx.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.core.DrawableUtils;
import app.core.R_id;
import com.miririx.ui.R;

/**
 * This view is used to display messages to users for different application states.
 * <p/>
 * The view space contains imagery such as an icon, a title, a subtitle and a action button.
 */
@Instrumented
public class StateMessageView extends LinearLayout {
    /**
     * -1 marks that no top margin was given for the action button, so the layout's own margin is
     * kept.
     */
    public static int UNSET_MARGIN = -1;

    public AppCompatImageView iconView;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public Button actionButtonBorderless;
    public Button actionButtonColored;

    public Drawable icon;
    public String title;
    public String subTitle;
    public String actionButtonLabel;
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public OnClickListener actionButtonOnClickListener;
    public ActionButtonType actionButtonType = ActionButtonType.BORDERLESS;
    public boolean showActionButton;

    public int actionButtonMarginTop = UNSET_MARGIN;


    public enum ActionButtonType {
        BORDERLESS,
        COLORED,
    }

    /**
     * @param context the Android context
     */
    public StateMessageView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    /**
     * @param context the Android context
     * @param attrs   AttributeSet from the xml
     */
    public StateMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    /**
     * @param context      the Android context
     * @param attrs        AttributeSet from the xml
     * @param defStyleAttr the Style Attributes
     * @param defStyleRes  the Style Resources
     */
    public StateMessageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @param context      the Android context
     * @param attrs        AttributeSet from the xml
     * @param defStyleAttr the Style Attributes
     */
    public StateMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    /**
     * Inflates the layout; a subclass may override this to use a different layout.
     *
     * @param context the Android context
     * @return The root view
     */
    public View inflateLayout(Context context) {
        return View.inflate(context, R.layout.state_message, this);
    }

    /**
     * Inflates the layout, reads the attributes and sets up the child views.
     *
     * @param context      the Android context
     * @param attrs        AttributeSet from the xml
     * @param defStyleAttr the Style Attributes
     * @param defStyleRes  the Style Resources
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The order matters: inflate, then read attributes, then find the children, because the
        // values read are pushed into those views.
        inflateLayout(context);

        readAttributes(context, attrs, defStyleAttr, defStyleRes);

        iconView = (AppCompatImageView) findViewById(R_id.iv_icon);
        titleTextView = (TextView) findViewById(R_id.tv_title);
        subTitleTextView = (TextView) findViewById(R_id.tv_subtitle);
        actionButtonBorderless = (Button) findViewById(R_id.btn_action_borderless);
        actionButtonColored = (Button) findViewById(R_id.btn_action_colored);

        iconView.setImageDrawable(DrawableUtils.tint(icon, iconTint));
        titleTextView.setText(title);
        subTitleTextView.setText(subTitle);
        actionButtonBorderless.setText(actionButtonLabel);
        actionButtonColored.setText(actionButtonLabel);

        // Both buttons get the margin, since either may be shown depending on the button type.
        if (actionButtonMarginTop != UNSET_MARGIN) {
            MarginLayoutParams actionButtonMarginLayoutParams = (MarginLayoutParams) actionButtonColored.getLayoutParams();
            actionButtonMarginLayoutParams.topMargin = actionButtonMarginTop;

            MarginLayoutParams actionButtonBorderlessLayoutParams = (MarginLayoutParams) actionButtonBorderless.getLayoutParams();
            actionButtonBorderlessLayoutParams.topMargin = actionButtonMarginTop;
        }


        // This sets the visibility of both buttons to match the configured type.
        setShowActionButton(showActionButton);
    }

    /**
     * Read the XML attributes.
     *
     * @param context      the Android context
     * @param attrs        AttributeSet from the xml
     * @param defStyleAttr the Style Attributes
     * @param defStyleRes  the Style Resources
     */
    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Without attributes the fields keep their defaults: a borderless type, a hidden button
        // and an unset margin.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateMessageView, defStyleAttr,
                    defStyleRes);

            try {
                title = a.getString(R.styleable.StateMessageView_title);
                subTitle = a.getString(R.styleable.StateMessageView_subTitle);
                icon = a.getDrawable(R.styleable.StateMessageView_icon);

                iconTint = a.getColorStateList(R.styleable.StateMessageView_iconTint);
                int indexIconTintMode = a.getInteger(R.styleable.StateMessageView_iconTintMode, PorterDuff.Mode.SRC_IN.ordinal());
                // The enum value is taken by its index, so the attribute's integer values must
                // match the order of PorterDuff.Mode.
                iconTintMode = PorterDuff.Mode.values()[indexIconTintMode];

                actionButtonLabel = a.getString(R.styleable.StateMessageView_actionButtonLabel);
                showActionButton = a.getBoolean(R.styleable.StateMessageView_showActionButton, false);

                int actionButtonTypeIndex = a.getInteger(R.styleable.StateMessageView_actionButtonType, ActionButtonType.BORDERLESS.ordinal());
                // The integer attribute maps to the ordinal of ActionButtonType: 0 is BORDERLESS
                // and 1 is COLORED.
                actionButtonType = ActionButtonType.values()[actionButtonTypeIndex];

                actionButtonMarginTop = a.getDimensionPixelSize(
                        R.styleable.StateMessageView_actionButtonMarginTop, UNSET_MARGIN);

            } finally {
                a.recycle();
            }
        }
    }

    /**
     * @return the current action button label.
     */
    public String getActionButtonLabel() {
        return actionButtonLabel;
    }

    /**
     * @return the current action button listener.
     */
    public OnClickListener getActionButtonOnClickListener() {
        return actionButtonOnClickListener;
    }

    /**
     * @return the type of the action button, @see {@link ActionButtonType}
     */
    public ActionButtonType getActionButtonType() {
        return actionButtonType;
    }

    /**
     * Returns the ViewGroup that contains the main content section.
     *
     * @return the ViewGroup containing the main content section.
     */
    public ViewGroup getContentViewGroup() {
        return (ViewGroup) findViewById(R_id.ll_content);
    }

    /**
     * @return the current icon.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * @return the current icon tint.
     */
    public ColorStateList getIconTint() {
        return iconTint;
    }

    /**
     * @return the current icon tint mode.
     */
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    /**
     * @return the detailed copy to describe the current state.
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * @return text view of subtitle
     */
    public TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    /**
     * @return the title describing the current state.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return text view of title
     */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Sets the on click listener for the action button
     *
     * @param listener the listener used when tap on the action button
     */
    public void setActionButtonOnClickListener(OnClickListener listener) {
        actionButtonOnClickListener = listener;

        // Only the button for the current type gets the listener; changing the type later does not
        // move it.
        if (actionButtonType == ActionButtonType.BORDERLESS) {
            actionButtonBorderless.setOnClickListener(listener);
        } else {
            actionButtonColored.setOnClickListener(listener);
        }
    }

    /**
     * Sets the flag indicating if the action button is displayed.
     *
     * @param showButton whether the action button is shown
     */
    public void setShowActionButton(boolean showButton) {
        showActionButton = showButton;
        // Exactly one button can be visible, and the other is always GONE.
        if (actionButtonType == ActionButtonType.BORDERLESS) {
            actionButtonBorderless.setVisibility(showButton ? VISIBLE : GONE);
            actionButtonColored.setVisibility(GONE);
        } else {
            actionButtonBorderless.setVisibility(GONE);
            actionButtonColored.setVisibility(showButton ? VISIBLE : GONE);
        }
    }

    /**
     * Set the detailed copy describing the current state.
     *
     * @param sub the detailed copy describing the current state.
     */
    public void setSubTitle(String sub) {
        subTitle = sub;

        // The null check covers calls made before initView has found the views.
        if (subTitleTextView != null) {
            subTitleTextView.setText(sub);
        }
    }

    /**
     * Set the title describing the current state.
     *
     * @param title the title.
     */
    public void setTitle(String title) {
        this.title = title;

        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }
}
