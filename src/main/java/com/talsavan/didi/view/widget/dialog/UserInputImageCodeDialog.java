/*
 * A dialog fragment that fetches an image verification code from a fixed URL, lets the user type
 * the code, and hands the text with spaces removed to a CodeSubmitListener. onCreateView inflates
 * and binds the views. setupListeners then starts the first image load and wires throttled clicks
 * for closing, reloading and submitting. loadImageCode drives one reused Glide target that toggles
 * the progress bar, the error text and the image, and stores each loaded bitmap in ImageCache;
 * onDestroyView clears that target. Neither back nor an outside touch cancels the dialog.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.talsavan.data.cache.ImageCache;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.didi.weight.glide.GlideApp;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/*
 * 输入图形验证码对话框
 * 1. 加载图形验证码 GlideApp
 * 2. 加载后 (缓存) -- ImageCache
 * */
public class UserInputImageCodeDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView errorTextView;
    private ImageView imageCodeView;
    private ImageView cancelView;
    private TextView resetView;
    private EditText codeEdit;
    private Button sendButton;
    private TextView errorNoticeView;

    /**
     * Created on the first load and reused for every later one, so each new into() call makes
     * Glide drop the earlier request on it; cleared in onDestroyView.
     */
    private SimpleTarget<Bitmap> imageTarget;

    /**
     * Receives the submitted code; submits are skipped while it is null.
     */
    private CodeSubmitListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaySuccessDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 86% of the screen: a 1080 px wide screen gives (int)(928.8) = 928 px.
        window.setLayout((int) (dm.widthPixels * 0.86), ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawableResource(R.drawable.shape_dialog_trans_bg);

        // Blocks both back and outside touch from cancelling, so the close view is the user's way
        // out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning false leaves every key event unhandled here, so default key handling still
        // applies.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so these window calls run
        // before inflation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_user_input_image_code_layout, container, false);
        bindViews(view);
        setupListeners();
        return view;
    }

    private void bindViews(View view) {
        imageCodeView = (ImageView) view.findViewById(R.id.iv_image_code);
        cancelView = (ImageView) view.findViewById(R.id.imageview_cancel);

        resetView = (TextView) view.findViewById(R.id.txt_reset_image_code);
        codeEdit = (EditText) view.findViewById(R.id.edit_image_code);
        sendButton = (Button) view.findViewById(R.id.bt_send_sms_code);
        errorNoticeView = (TextView) view.findViewById(R.id.txt_error_input_notice);
        errorTextView = (TextView) view.findViewById(R.id.txt_error_text);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_wheel_load);
    }

    private void setupListeners() {
        // The input error notice starts hidden, and nothing in this class shows it again.
        errorNoticeView.setVisibility(View.GONE);

        // The first code image is requested as soon as the views exist, without checking the
        // cache.
        loadImageCode(false);

        RxUtils.setClickThrottle(cancelView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        // Tapping the image or the reset text both request a fresh image.
        RxUtils.setClickThrottle(imageCodeView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                loadImageCode(false);
            }
        });

        RxUtils.setClickThrottle(resetView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                loadImageCode(false);
            }
        });

        codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is clickable, with the dark background, only while the field has
                // text; clearing the field restores the default look.
                if (s.length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.selector_login_button_bg_black);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.shape_login_button_def_bg);
                }
            }
        });

        RxUtils.setClickThrottle(sendButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Spaces are removed before the check, so input made only of spaces counts as
                // empty and is not sent; for example "a b 1" is sent as "ab1".
                String imageCode = codeEdit.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(imageCode)) {
                    if (listener != null) {
                        listener.onSubmit(imageCode);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending load so its callbacks do not update views being torn down; setting
        // it to null makes the next view build a new target.
        if (imageTarget != null) {
            GlideApp.with(this).clear(imageTarget);
            imageTarget = null;
        }
    }

    /**
     * With useCache true, a cached bitmap under the imagecode key is shown and the network is
     * skipped; otherwise, or on a cache miss, the image is fetched again.
     */
    private void loadImageCode(final boolean useCache) {
        // Each attempt starts with the progress bar shown and any earlier error hidden.
        progressBar.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);

        if (useCache) {
            Bitmap bitmap = ImageCache.get(getContext()).getBitmap("imagecode");
            if (bitmap != null) {
                imageCodeView.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);

                return;
            }
        }

        if (imageTarget == null) {
            imageTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    progressBar.setVisibility(View.GONE);
                    errorTextView.setVisibility(View.GONE);
                    imageCodeView.setVisibility(View.VISIBLE);
                    imageCodeView.setImageBitmap(resource);
                    // Each successful load overwrites the cached bitmap under the same key.
                    ImageCache.get(getContext()).put("imagecode", resource, 200);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    progressBar.setVisibility(View.GONE);
                    errorTextView.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the image's space reserved in the layout.
                    imageCodeView.setVisibility(View.INVISIBLE);
                }
            };
        }

        // timestamp signature so the image is fetched fresh on each load
        String sessionId = String.valueOf(System.currentTimeMillis());
        GlideApp.with(UserInputImageCodeDialog.this)
                .asBitmap()
                .load(ApiConfig.imageValidateCodeUrl)
                .signature(new ObjectKey(sessionId))
                .into(imageTarget);
        // The tag applies only to the next Timber log call, the debug line below.
        Timber.tag("imagecode");
        Timber.d("getImageCode", new Object[0]);
    }

    public interface CodeSubmitListener {
        void onSubmit(String code);
    }

}
