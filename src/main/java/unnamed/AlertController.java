/*
 * Builds and wires an alert dialog's view tree inside an AlertRootView. Callers store content
 * first, either directly through the setters or through AlertParams.apply. inflateAlertView then
 * inflates the layout and runs setupViews, which reads those stored fields once to fill the
 * content, buttons, title and custom panels and to set their visibility. Button clicks copy the
 * stored Message for that button and send it to ButtonHandler. The handler calls the
 * DialogButtonListener carried in the message with the button code.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valdevia.android.alert.AlertViewLayer;
import com.valdevia.android.alert.MaxHeightScrollView;
import com.valdevia.android.alert.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlertController {
    public final Context context;
    public boolean hasCustomPadding = false;
    public final AlertRootView rootView;
    /**
     * Passed to ButtonHandler and to list item listeners as the dialog argument of
     * DialogButtonListener.onClick.
     */
    public final AlertViewLayer alertViewLayer;
    /**
     * Target for the button messages built in setButton, so their dispatch runs through
     * ButtonHandler.handleMessage.
     */
    public Handler handler;
    public CharSequence title;
    public CharSequence messageText;
    public TextView messageView;
    public TextView titleView;
    public View customView;
    public View customTitleView;
    /**
     * Layout inflated into rootView by inflateAlertView; each view id looked up during setup must
     * exist in it.
     */
    public int alertLayoutId;
    public int listLayoutId;
    public int listItemLayoutId;
    public ListView listView;
    public View parentPanel;
    public ScrollView scrollView;
    public LinearLayout topPanel;
    /**
     * Stored by AlertParams.createListView but bound to listView only in adjustLayout, and only
     * when both are non-null.
     */
    public ListAdapter listAdapter;
    public CharSequence positiveButtonText;
    /**
     * Template message that is copied on each click rather than sent itself, so it can be sent
     * again on every click.
     */
    public Message positiveButtonMessage;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public ImageView iconView;
    /**
     * A positive value is a drawable resource, 0 hides the icon, and a negative value leaves the
     * icon as the layout set it.
     */
    public int iconId = 0;
    /**
     * Applied to the custom frame only when hasCustomPadding is true, which only the five-argument
     * setView sets.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public Drawable iconDrawable;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;

    public AlertController(Context context, AlertRootView rootView, AlertViewLayer alertView) {
        this.context = context;
        this.rootView = rootView;
        this.alertViewLayer = alertView;
        // The handler holds the alert view layer only weakly, so listeners may receive null once
        // that layer has been collected.
        this.handler = new ButtonHandler(alertView);

        this.alertLayoutId = R.layout.view_alert;

        listLayoutId = R.layout.alert_select_list;
        listItemLayoutId = R.layout.alert_select_item;
    }

    /**
     * Dispatches button messages whose what is a button code and whose obj is the
     * DialogButtonListener stored by setButton.
     */
    public static final class ButtonHandler extends Handler {
        public final WeakReference<AlertViewLayer> alertViewRef;

        public ButtonHandler(AlertViewLayer alertView) {
            alertViewRef = new WeakReference<>(alertView);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only the codes -3, -2 and -1 are acted on, and any other what value is ignored. For
            // these codes msg.obj must be a DialogButtonListener, or the cast throws.
            switch (msg.what) {
                case DialogInterface.BUTTON_NEUTRAL:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_POSITIVE:
                    ((DialogButtonListener) msg.obj).onClick(alertViewRef.get(), msg.what);
                    break;
            }
        }

    }

    /**
     * Shared by all three buttons; the clicked view is matched by identity against the Button
     * fields that setupButtons assigned.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            if (v == negativeButton && negativeButtonMessage != null) {
                // Message.obtain(Message) makes a fresh copy with the same target, what and obj,
                // so the stored template is never recycled by sending.
                m = Message.obtain(negativeButtonMessage);
            } else if (v == positiveButton && positiveButtonMessage != null) {
                m = Message.obtain(positiveButtonMessage);
            } else if (v == neutralButton && neutralButtonMessage != null) {
                m = Message.obtain(neutralButtonMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }

            // Posts a message with what 1 and the root view to the same handler after any button
            // message. This happens even when the clicked button had no message.
            handler.obtainMessage(1, rootView).sendToTarget();
        }
    };

    /**
     * Must run after all content setters, because each step reads the stored fields once.
     * setupButtons must come before adjustLayout, which reads the buttons' visibility.
     */
    public final void setupViews() {
        LinearLayout contentPanel = rootView.findViewById(R.id.contentPanel);
        setupContent(contentPanel);
        boolean hasButtons = setupButtons();

        View divideLeft = rootView.findViewById(R.id.divide_left);
        View divideRight = rootView.findViewById(R.id.divide_right);

        topPanel = rootView.findViewById(R.id.topPanel);
        boolean hasTitle = setupTitle(topPanel);
        View titleDivider = rootView.findViewById(R.id.titleDivider);
        View buttonPanel = rootView.findViewById(R.id.buttonPanel);

        // Hides the whole button row when no button text was set.
        if (!hasButtons) {
            buttonPanel.setVisibility(View.GONE);
        }

        FrameLayout frameLayout = rootView.findViewById(R.id.customPanel);

        if (customView != null) {
            FrameLayout custom = rootView.findViewById(R.id.custom);
            custom.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            if (hasCustomPadding) {
                custom.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            // When a list also occupies the content area, the custom panel's weight is set to 0 so
            // it no longer competes for space. This assumes the panel's layout params are
            // LinearLayout params.
            if (listView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                params.weight = 0;
            }
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        View titleTemplate = rootView.findViewById(R.id.title_template);
        adjustLayout(titleTemplate, titleDivider, divideLeft, divideRight, contentPanel, frameLayout, hasButtons);
    }

    /**
     * @return True if buttons setup, false otherwise.
     */
    public final boolean setupButtons() {
        // Each button gets the shared click listener even when hidden. A button is shown only when
        // its text is non-empty, so null and an empty string both hide it.
        positiveButton = rootView.findViewById(R.id.button1);
        positiveButton.setOnClickListener(buttonClickListener);

        // Bit flags only record whether at least one button is visible. For example, positive and
        // negative give 2 | 1 = 3, which is non-zero.
        int BIT_BUTTON_POSITIVE = 2;
        int BIT_BUTTON_NEUTRAL = 4;
        int BIT_BUTTON_NEGATIVE = 1;
        int whichButtons = 0;

        if (TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveButtonText);
            positiveButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
        }

        neutralButton = rootView.findViewById(R.id.button3);
        neutralButton.setOnClickListener(buttonClickListener);

        if (TextUtils.isEmpty(neutralButtonText)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setText(neutralButtonText);
            neutralButton.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEUTRAL;
        }

        negativeButton = rootView.findViewById(R.id.button2);
        negativeButton.setOnClickListener(buttonClickListener);

        positiveButton.setAllCaps(false);
        negativeButton.setAllCaps(false);


        if (TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeButtonText);
            negativeButton.setVisibility(View.VISIBLE);

            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
        }

        return whichButtons != 0;
    }

    /**
     * Resolves a theme attribute, following references, to a resource id. Apply passes the result
     * to setIconId, which hides the icon when the id is 0.
     */
    public int resolveThemeResourceId(int attrRes) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrRes, value, true);
        return value.resourceId;
    }

    /**
     * Inflates with attachToRoot true so the alert views become children of rootView and can be
     * found through rootView.findViewById.
     */
    public void inflateAlertView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(alertLayoutId, rootView, true);
        parentPanel = rootView.findViewById(R.id.parentPanel);


        setupViews();
    }

    /**
     * Returns true when a custom title view was set or when title is non-empty. A custom title
     * view replaces the standard title template entirely and ignores the title text and icon.
     */
    public final boolean setupTitle(LinearLayout topPanel) {
        boolean hasTitle = true;

        if (customTitleView != null) {
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Inserted at index 0 so the custom title sits above everything else in the top panel.
            topPanel.addView(customTitleView, 0, titleParams);
            View titleTemplate = rootView.findViewById(R.id.title_template);
            titleTemplate.setVisibility(View.GONE);
        } else {
            hasTitle = !TextUtils.isEmpty(title);

            iconView = rootView.findViewById(R.id.icon);

            if (hasTitle) {

                titleView = rootView.findViewById(R.id.alertTitle);
                titleView.setText(title);

                // A resource id takes precedence over a drawable. The drawable shows only when
                // iconId is 0 or negative, and with neither set the icon is hidden only when
                // iconId is exactly 0.
                if (iconId > 0) {
                    iconView.setImageResource(iconId);
                } else if (iconDrawable != null) {
                    iconView.setImageDrawable(iconDrawable);
                } else if (iconId == 0) {
                    iconView.setVisibility(View.GONE);
                }
            } else {
                View titleTemplate = rootView.findViewById(R.id.title_template);
                titleTemplate.setVisibility(View.GONE);

                iconView.setVisibility(View.GONE);
                // With no title, the whole top panel is collapsed along with the template and
                // icon.
                topPanel.setVisibility(View.GONE);
            }
        }
        return hasTitle;
    }

    /**
     * Before inflation this only stores the text. Afterwards it updates the view's text but never
     * changes the visibility that setupTitle chose.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setMessage(CharSequence message) {
        messageText = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Set the view to display in that dialog.
     */
    public void setView(View view) {
        // Clears hasCustomPadding so padding from an earlier five-argument call is not applied to
        // this view.
        customView = view;
        hasCustomPadding = false;
    }

    /**
     * Set the view to display in that dialog, specifying the spacing to appear around that
     * view.
     *
     * @param view        The view to show in the content panel of the dialog.
     * @param viewSpacingLeft   The left padding appearing around the alertView in pixels.
     * @param viewSpacingTop    The top padding appearing around the alertView in pixels.
     * @param viewSpacingRight  The right padding appearing around the alertView in pixels.
     * @param viewSpacingBottom The bottom padding appearing around the alertView in pixels.
     */
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
                 int viewSpacingBottom) {
        customView = view;
        hasCustomPadding = true;
        paddingLeft = viewSpacingLeft;
        paddingTop = viewSpacingTop;
        paddingRight = viewSpacingRight;
        paddingBottom = viewSpacingBottom;
    }

    public void setIcon(Drawable icon) {
        iconDrawable = icon;
        if ((iconView != null) && (icon != null)) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * With no message supplied, builds one on this controller's handler whose what is the button
     * code and whose obj is the listener. ButtonHandler later relies on this shape. If both msg
     * and listener are null, the button sends nothing of its own when clicked.
     */
    public void setButton(int whichButton, CharSequence text,
                          DialogButtonListener listener, Message msg) {
        if (msg == null && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        // Code -2 fills the positive fields, -1 the negative fields and -3 the neutral fields. Any
        // other code throws before anything is stored.
        if (whichButton == -2) {
            positiveButtonText = text;
            positiveButtonMessage = msg;
        } else if (whichButton == -1) {
            negativeButtonText = text;
            negativeButtonMessage = msg;
        } else if (whichButton == -3) {
            neutralButtonText = text;
            neutralButtonMessage = msg;
        } else {
            throw new IllegalArgumentException("Button does not exist");
        }
    }

    public final void setupContent(LinearLayout contentPanel) {
        scrollView = rootView.findViewById(R.id.scrollView);
        LinearLayout linearLayout = rootView.findViewById(R.id.perch_layout);

        // Caps the scroll area's height from a dimension resource when the layout uses
        // MaxHeightScrollView.
        if (scrollView instanceof MaxHeightScrollView) {
            MaxHeightScrollView maxHeightScrollView = (MaxHeightScrollView) scrollView;
            int maxHeight = context.getResources().getDimensionPixelOffset(R.dimen.alert_view_content_max_height);
            maxHeightScrollView.setMaxHeight(maxHeight);
        }

        scrollView.setFocusable(false);

        messageView = rootView.findViewById(R.id.message);

        // The placeholder layout is shown only when there is no message text, and real text is padded 40 px left and right and 15 dp and 25 dp top
        // and bottom.
        if (TextUtils.isEmpty(messageText)) {

            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);

            messageView.setPadding(40, DpUtils.dpToPx(context, 15), 40, DpUtils.dpToPx(context, 25));
        }

        if (messageView == null) {
            return;
        }

        // Text is set even when empty. A message of "" therefore keeps the scroll view and message
        // view in place, and a list is not inserted.
        if (messageText != null) {
            messageView.setText(messageText);
        } else {
            messageView.setVisibility(View.GONE);
            scrollView.removeView(messageView);

            // With no message, the list replaces the scroll view inside the content panel. The
            // content panel then gets height 0 and weight 1 so it takes the remaining space.
            // Without a list, the content panel is hidden.
            if (listView != null) {
                contentPanel.removeView(rootView.findViewById(R.id.scrollView));
                contentPanel.addView(listView, new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0, 1.0f));
            } else {
                contentPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set resId to 0 if you don't want an icon.
     *
     * @param resId the resourceId of the drawable to use as the icon or 0
     *              if you don't want an icon.
     */
    public void setIconId(int resId) {
        iconId = resId;
        if (iconView != null) {
            // Mirrors setupTitle for a view that already exists: a positive id sets the image, 0
            // hides it and a negative id changes nothing on screen.
            if (resId > 0) {
                iconView.setImageResource(iconId);
            } else if (resId == 0) {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the button dividers depending on which buttons are visible, collected in the order
     * positive, neutral, negative. For example, all three visible keeps both dividers, and neutral
     * with negative leaves only the right divider. Positive with neutral also keeps only the right
     * divider, which the last check shows.
     */
    public final void adjustLayout(View titleTemplate, View titleDivider, View divideLeft, View divideRight,
                              View contentPanel, View frameLayout, boolean hasButtons) {
        if (hasButtons) {
            List<Button> list = new ArrayList<>();

            boolean hasNegativeButton = false, hasNeutralButton = false;

            if (positiveButton.getVisibility() == View.VISIBLE) {
                list.add(positiveButton);
            }

            if (neutralButton.getVisibility() == View.VISIBLE) {
                list.add(neutralButton);
                hasNeutralButton = true;
            }

            if (negativeButton.getVisibility() == View.VISIBLE) {
                list.add(negativeButton);
                hasNegativeButton = true;
            }

            if (hasNegativeButton) {
                if (list.size() == 1) {
                    divideLeft.setVisibility(View.GONE);
                }
            } else {
                divideLeft.setVisibility(View.GONE);
            }

            if (hasNeutralButton) {
                if (list.size() == 1) {
                    divideRight.setVisibility(View.GONE);
                }
            } else {
                divideRight.setVisibility(View.GONE);
            }

            if (hasNeutralButton && list.size() == 2) {
                if (hasNegativeButton) {
                    divideLeft.setVisibility(View.GONE);
                } else {
                    divideRight.setVisibility(View.VISIBLE);
                }
            }
        }

        // When neither text content nor a custom view is shown, bottom padding is added under the
        // title.
        if (contentPanel.getVisibility() != View.VISIBLE) {
            if (frameLayout.getVisibility() != View.VISIBLE) {
                titleTemplate.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.alert_view_content_padding));
            }
        }
        // The adapter is bound here, after inflation and after any OnPrepareListViewListener has
        // run. The list paddings overwrite the title padding set just above.
        if (listView != null && listAdapter != null) {
            listView.setAdapter(listAdapter);
            listView.setBackgroundResource(R.color.alert_c_1);
            parentPanel.setBackgroundResource(R.drawable.alert_top_pannel_bg);
            titleTemplate.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.alert_view_top_padding));
            contentPanel.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.alert_view_content_padding));

            titleDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects dialog settings before a controller exists; apply copies them into an
     * AlertController, and should be called before inflateAlertView.
     */
    public static class AlertParams {
        public final Context context;
        public final LayoutInflater inflater;
        public int iconId = 0;

        public Drawable icon;
        public int iconAttr = 0;

        public CharSequence title;
        public CharSequence message;
        public CharSequence neutralButtonText;
        public DialogButtonListener positiveButtonListener;
        public DialogButtonListener itemClickListener;
        public OnPrepareListViewListener prepareListViewListener;
        public AdapterView.OnItemSelectedListener onItemSelectedListener;
        public DialogButtonListener neutralButtonListener;
        public ListAdapter adapter;
        public CharSequence[] items;
        public DialogButtonListener negativeButtonListener;

        public View view;
        public View customView;

        public CharSequence positiveButtonText;

        public CharSequence negativeButtonText;
        public boolean cancelable;

        public boolean hasViewPadding = false;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;

        /**
         * Called from createListView while the list view is still unbound, so changes to its flags
         * or items precede any adapter binding.
         */
        public interface OnPrepareListViewListener {
            /**
             * Called before the list view is bound to an adapter.
             *
             * @param listView The ListView that will be shown in the dialog.
             */
            void onPrepareListView(ListView listView);
        }

        public AlertParams(Context context) {
            this.context = context;
            // Dialogs built from these params start as non-cancelable unless a caller changes the
            // field.
            this.cancelable = false;

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void apply(AlertController dialog) {
            // A custom title view disables all title-text and icon settings below.
            if (customView != null) {
                dialog.setTitleView(customView);
            } else {
                if (title != null) {
                    dialog.setTitle(title);
                }

                if (icon != null) {
                    dialog.setIcon(icon);
                }

                // With the default iconId of 0, this call stores 0. setupTitle then hides the icon
                // unless an icon drawable was also set.
                if (iconId >= 0) {
                    dialog.setIconId(iconId);
                }

                // Runs after iconId, so a resolved theme attribute overrides any iconId given
                // directly.
                if (iconAttr > 0) {
                    dialog.setIconId(dialog.resolveThemeResourceId(iconAttr));
                }
            }

            if (message != null) {
                dialog.setMessage(message);
            }

            if (negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText,
                        negativeButtonListener, null);
            }

            if (positiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                        positiveButtonListener, null);
            }

            if (neutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText,
                        neutralButtonListener, null);
            }

            // For a list, the client can either supply an array of items or an adapter
            if ((items != null) || (adapter != null)) {
                createListView(dialog);
            }


            if (view != null) {
                if (hasViewPadding) {
                    dialog.setView(view, paddingLeft, paddingTop, paddingRight, paddingBottom);
                } else {
                    dialog.setView(view);
                }
            }
        }

        /**
         * Inflated with no parent because setupContent later adds the list to the content panel
         * itself.
         */
        public final void createListView(final AlertController dialog) {
            final ListView listView = (ListView) inflater.inflate(dialog.getListLayoutId(), null);

            final int layout = dialog.getListItemLayoutId();

            final ListAdapter adapter;
            // A supplied adapter wins, and items is then ignored. Otherwise each item is shown in
            // the R.id.text1 view of the item layout.
            if (this.adapter == null) {
                adapter = new ArrayAdapter<>(context, layout, R.id.text1, items);
            } else {
                adapter = this.adapter;
            }

            if (prepareListViewListener != null) {
                prepareListViewListener.onPrepareListView(listView);
            }

            dialog.setListAdapter(adapter);

            if (itemClickListener != null) {
                // Forwards the clicked position as the which argument, together with the alert
                // view layer held strongly by the controller.
                listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(dialog, parent, view, position, id));
            }

            if (onItemSelectedListener != null) {
                listView.setOnItemSelectedListener(onItemSelectedListener);
            }

            // Must be stored before inflateAlertView, since setupContent and setupViews decide the
            // layout from whether listView is null.
            dialog.setListView(listView);
        }

        private void onItemClick(AlertController dialog, AdapterView parent, View view, int which, long id) {
            itemClickListener.onClick(dialog.getAlertView(), which);
        }
    }

    private ListView setListView(ListView listView) {
        return this.listView = listView;
    }

    private ListAdapter setListAdapter(ListAdapter adapter) {
        return this.listAdapter = adapter;
    }

    private AlertViewLayer getAlertView() {
        return alertViewLayer;
    }

    private int getListLayoutId() {
        return listLayoutId;
    }

    private int getListItemLayoutId() {
        return listItemLayoutId;
    }

    /**
     * Only stored; setupTitle inserts it into the top panel and skips the standard title and icon.
     */
    public void setTitleView(View customTitleView) {
        this.customTitleView = customTitleView;
    }
}
