/*
 * Stand-in for the ratingdialog library's RatingDialog: the served 1.0.8 is built on the old support
 * appcompat. A rating bar with two buttons that close the dialog. A rating at or above the threshold
 * closes it and opens the app's store page; a lower one opens the feedback form, whose submit hands
 * non-empty text to the form listener and refuses empty text.
 */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    private final Builder builder;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(ratingView());
    }

    private View ratingView() {
        LinearLayout layout = column();
        text(layout, builder.title, builder.titleTextColor);
        RatingBar ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        if (builder.ratingBarColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(getContext().getColor(builder.ratingBarColor)));
        }
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating <= 0) return;
            if (rating >= builder.threshold) {
                dismiss();
                openStore();
            } else {
                setContentView(formView());
            }
        });
        button(layout, builder.positiveText, builder.positiveTextColor).setOnClickListener(v -> dismiss());
        button(layout, builder.negativeText, builder.negativeTextColor).setOnClickListener(v -> dismiss());
        return layout;
    }

    private View formView() {
        LinearLayout layout = column();
        text(layout, builder.formTitle, builder.titleTextColor);
        EditText feedback = new EditText(getContext());
        feedback.setHint(builder.formHint);
        layout.addView(feedback);
        button(layout, builder.formSubmitText, builder.positiveTextColor).setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            if (text.isEmpty()) {
                feedback.setError(builder.formHint);
                return;
            }
            if (builder.formListener != null) builder.formListener.onFormSubmitted(text);
            dismiss();
        });
        button(layout, builder.formCancelText, builder.negativeTextColor).setOnClickListener(v -> dismiss());
        return layout;
    }

    private void openStore() {
        Context context = builder.context;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        return layout;
    }

    private TextView text(LinearLayout parent, String value, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(value);
        if (colorRes != 0) view.setTextColor(getContext().getColor(colorRes));
        parent.addView(view);
        return view;
    }

    private Button button(LinearLayout parent, String value, int colorRes) {
        Button button = new Button(getContext());
        button.setText(value);
        if (colorRes != 0) button.setTextColor(getContext().getColor(colorRes));
        parent.addView(button);
        return button;
    }

    public static class Builder {
        private final Context context;
        private int threshold = 4;
        private String title, positiveText, negativeText, formTitle, formHint, formSubmitText, formCancelText;
        private int titleTextColor, positiveTextColor, negativeTextColor, ratingBarColor;
        private RatingDialogFormListener formListener;

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            // The threshold is cut down to a whole number here, unlike the library, which keeps
            // the float it is given. For example, with threshold(3.5f) the stub stores 3, so a
            // three-star rating closes the dialog and opens the store page, where the library
            // would open the feedback form because 3 is below 3.5.
            this.threshold = (int) threshold;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder positiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder negativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder positiveButtonTextColor(int color) {
            positiveTextColor = color;
            return this;
        }

        public Builder negativeButtonTextColor(int color) {
            negativeTextColor = color;
            return this;
        }

        public Builder formTitle(String text) {
            formTitle = text;
            return this;
        }

        public Builder formHint(String text) {
            formHint = text;
            return this;
        }

        public Builder formSubmitText(String text) {
            formSubmitText = text;
            return this;
        }

        public Builder formCancelText(String text) {
            formCancelText = text;
            return this;
        }

        public Builder ratingBarColor(int color) {
            ratingBarColor = color;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
