/*
 * Lets the user enter a real name and ID number, pick front and back ID card images, and send them
 * to the presenter as either a new submission or an update of an existing record. Picked images
 * arrive in onActivityResult and are kept as local paths. On submit, onClick checks the inputs,
 * hands each chosen path to ImageUploader and returns. subscribeToUploadEvents then collects each
 * resulting http URL from RxBus and decides when enough have arrived to call submitRealName or
 * updateRealName. Whether showIdCardInfo has set idCardInform selects the new or update path
 * everywhere, and showSubmitSuccess resets the shared counter and lists.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.n;
import com.vondear.rxtool.q_2;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxui.view.dialog.d;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerRealNameComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.RealNameContract;
import com.veldezo.neighbour.merchant_my.mvp.model.config.RefreshCodes;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.MyIdCardInform;
import com.veldezo.neighbour.merchant_my.mvp.presenter.RealNamePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.EventMsg;
import me.jessyan.armscomponent.commonres.sample.GifSizeFilter;
import me.jessyan.armscomponent.commonres.sample.GlideImageEngine;
import me.jessyan.armscomponent.commonres.utils.ImageUploader;
import me.jessyan.armscomponent.commonres.utils.RxBus;

/**
 * The ARouter path string is how other modules open this screen, so renaming it breaks every
 * caller that uses the string.
 */
@Route(path = "/merchant_my/RealNameActivity")
public class RealNameActivity extends MyBaseActivity<RealNamePresenter> implements RealNameContract.View2 {

    @BindView(R2.id.idRightIcon)
    ImageView idRightIcon;

    @BindView(R2.id.idBackIcon)
    ImageView idBackIcon;

    @BindView(R2.id.realNameNameEdit)
    EditText realNameNameEdit;

    @BindView(R2.id.realNameIdNumEdit)
    EditText realNameIdNumEdit;

    @BindView(R2.id.realNameSubmitButton)
    Button realNameSubmitButton;

    /**
     * Each list holds at most one path, because onActivityResult clears it before adding. Submit
     * and the upload handler read size() == 0 as "no new image picked for this side", and
     * showSubmitSuccess empties both lists.
     */
    List<String> frontImagePaths;
    List<String> backImagePaths;
    /**
     * Collects every "http" URL from the bus since the last successful submit. Index 0 is sent as
     * the front image and index 1 as the back image, in the order the events arrive.
     */
    List<String> uploadedUrls;

    d progressDialog;
    TextView idCardStatusText;

    /**
     * Null until showIdCardInfo runs. While null, submit goes through submitRealName; once set,
     * every send goes through updateRealName with the record's getNId().
     */
    MyIdCardInform idCardInform;

    Disposable busSubscription;

    /**
     * Copied from the edit fields only when submit passes its checks, and read later by the upload
     * handler. The values sent are therefore those at tap time, not at upload completion.
     */
    String idNumber, realName;

    /**
     * Set by the text watchers. They decide only the submit button's background, not whether
     * onClick goes ahead.
     */
    boolean nameValid = false;
    boolean idNumberValid = false;

    /**
     * Counts http URL events since the last showSubmitSuccess. Reaching 2 triggers the paired send
     * in the upload handler.
     */
    int uploadCount = 0;

    /**
     * The two values only need to differ: onActivityResult uses them to tell a front pick (from
     * idRightIcon) from a back pick (from idBackIcon).
     */
    int frontRequestCode = 22;
    int backRequestCode = 23;

    //选择图片
    private void pickImageWithPermission(View view) {
        // Permission is requested on every icon tap. A grant opens the picker, while a denial or
        // an error does nothing, so no image is picked.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // idRightIcon maps to the front code and any other view to the back
                            // code, so this method must only be called with one of the two icons.
                            openImagePicker(view.getId() == R.id.idRightIcon ? frontRequestCode : backRequestCode);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean o) {
                        // onPermissionResult is a plain helper, not an Observer callback; onNext
                        // is the only path into it.
                        onPermissionResult(o);
                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    /**
     * requestCode is passed to the final call, and it is the only carrier of the front or back
     * choice made in pickImageWithPermission. The selection and check listeners only pass text to
     * n.a and never touch the path lists.
     */
    public void openImagePicker(int requestCode) {
        Matisse.a(this)
                .a(MimeType.a())
                .a(true)
                .b(true)
                .a(new CaptureStrategy(true, "com.veldezo.neighbour.cloud.fileprovider", "img"))
                .b(1)
                .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))//过滤器，
                .e(getResources().getDimensionPixelSize(R.dimen.public_grid_expected_size))
                .d(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .a(0.85f)
                .a(new GlideImageEngine())
                .a(new com.zhihu.matisse.c.c() {
                    @Override
                    public void a(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        n.a("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .c(true)
                .c(10)
                .d(true)
                .a(checked -> logChecked(checked))
                .a_6(requestCode);
    }

    private static void logChecked(boolean isChecked) {
        n.a("isChecked", "onCheck: isChecked=" + isChecked);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.public_merchant_my_real_name_title));//设置标题
        // The lists and progressDialog are created here, before the upload subscription opens,
        // because its handler uses them.
        backImagePaths = new ArrayList<>();
        frontImagePaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        progressDialog = new d(this);
        idCardStatusText = findViewById(R.id.idCardStatus);

        //订阅图片上传结果
        subscribeToUploadEvents();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills this activity's injected members, including the presenter used as
        // mPresenter, with this activity as the contract view.
        DaggerRealNameComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showIdCardInfo(MyIdCardInform idCardInform) {

        this.idCardInform = idCardInform;

        // Only three status values change the form. STATUS_CHECK_PASS and STATUS_CHECKING lock the
        // fields and icons, and STATUS_CHECK_FAILURE unlocks them for a resubmit. Any other status
        // leaves enabled and clickable state as it was, but the images and texts below load in
        // every case.
        if (this.idCardInform.getData().getNStatus() == RefreshCodes.STATUS_CHECK_PASS) {
            realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            realNameSubmitButton.setText(getString(R.string.public_merchant_my_sunmit_check_pass));

            idCardStatusText.setText(getString(R.string.public_merchant_my_sunmit_check_pass));

            realNameNameEdit.setEnabled(false);
            realNameIdNumEdit.setEnabled(false);
            realNameSubmitButton.setClickable(false);
            idRightIcon.setClickable(false);
            idBackIcon.setClickable(false);
        } else if (this.idCardInform.getData().getNStatus() == RefreshCodes.STATUS_CHECK_FAILURE) {
            idCardStatusText.setText(getString(R.string.public_merchant_my_id_card_check_failure));

            realNameNameEdit.setEnabled(true);
            realNameIdNumEdit.setEnabled(true);
            realNameSubmitButton.setClickable(true);
            idRightIcon.setClickable(true);
            idBackIcon.setClickable(true);
            realNameSubmitButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
            realNameSubmitButton.setText(getString(R.string.public_merchant_my_submit_check_button_text));
        } else if (this.idCardInform.getData().getNStatus() == RefreshCodes.STATUS_CHECKING) {
            realNameNameEdit.setEnabled(false);
            realNameIdNumEdit.setEnabled(false);
            realNameSubmitButton.setClickable(false);
            idRightIcon.setClickable(false);
            idBackIcon.setClickable(false);
            realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
            realNameSubmitButton.setText(getString(R.string.public_merchant_my_id_card_checking));
            idCardStatusText.setText(getString(R.string.public_merchant_my_id_card_checking));
        }

        // The stored front and back URLs fill the icons, so they show the saved images until a new
        // pick replaces them.
        Glide.with(getApplication()).asBitmap().load(idCardInform.getData().getNPositive()).into(idRightIcon);
        Glide.with(getApplication()).asBitmap().load(idCardInform.getData().getNNegative()).into(idBackIcon);
        // Setting these texts fires both TextWatchers. Because idCardInform is already assigned,
        // they take the record branch and may override the background set above. For example, with
        // STATUS_CHECK_FAILURE and both texts longer than their minimums, the button ends on
        // public_8841_652c_20dp.
        realNameNameEdit.setText(idCardInform.getData().getNName());
        realNameIdNumEdit.setText(idCardInform.getData().getNNumber());
    }

    @Override
    public void killMyself() {
        // Goes through the finish override below, so RESULT_OK is set when no record was loaded.
        this.finish();
    }

    @Override
    public void showSubmitSuccess() {
        // Clears the picks and their addresses so a later submit with an unchanged record does not
        // re-send old images, and a later upload pair is counted from index 0 again.
        uploadCount = 0;
        frontImagePaths.clear();
        backImagePaths.clear();
        uploadedUrls.clear();
    }

    @Override
    public void hideLoading() {
        // The upload handler also dismisses progressDialog when the second URL arrives.
        progressDialog.dismiss();
    }

    public void subscribeToUploadEvents() {
        // Every bus object is cast to EventMsg before handling, so the handler only ever sees
        // EventMsg values.
        busSubscription = RxBus.getInstance().observable()
                .map(new Function<Object, EventMsg>() {
                    @Override
                    public EventMsg apply(Object o) throws Exception {
                        return castEvent(o);
                    }

                    private EventMsg castEvent(Object o) {
                        return (EventMsg) o;
                    }
                }).subscribe(new Consumer<EventMsg>() {
                    @Override
                    public void accept(EventMsg o) throws Exception {
                        handleEvent(o);
                    }

                    private void handleEvent(EventMsg eventMsg) throws Exception {
                        n.b("test" + eventMsg.getData());
                        //eventMsg.getData().toString() 获取图片的URL
                        if (eventMsg != null && eventMsg.getData().toString().startsWith("http")) {
                            uploadedUrls.add(eventMsg.getData().toString());
                            uploadCount++;
                            n.b("test one");

                            // New record example: submit uploads two paths. The first URL sets
                            // uploadCount to 1 and sends nothing because idCardInform is null. The
                            // second sets it to 2 and sends URL 0 as front and URL 1 as back.
                            if (uploadCount == 2) {
                                n.b("test two");

                                if (uploadedUrls.size() == 2) {
                                    n.b("test three");

                                    progressDialog.dismiss();

                                    if (idCardInform == null) {
                                        n.b("test four");

                                        mPresenter.submitRealName(realName, idNumber, uploadedUrls.get(0), uploadedUrls.get(1));
                                    } else {
                                        n.b("test five");

                                        // With no front pick, the single new URL at index 0 is the
                                        // back image and the stored front URL is reused.
                                        if (frontImagePaths.size() == 0) {
                                            n.b("test six");
                                            mPresenter.updateRealName(String.valueOf(idCardInform.getData().getNId()), idNumber, idCardInform.getData().getNPositive(), uploadedUrls.get(0), realName);
                                        } else {
                                            n.b("test seven");
                                            // With a front pick, index 0 is the front. Index 1 is
                                            // used as the back only when a back image was also
                                            // picked; otherwise the stored back URL is kept.
                                            mPresenter.updateRealName(String.valueOf(idCardInform.getData().getNId()), idNumber, uploadedUrls.get(0), backImagePaths.size() != 0 ? uploadedUrls.get(1) : idCardInform.getData().getNNegative(), realName);
                                        }
                                    }
                                }
                            } else if (idCardInform != null) {
                                // With uploadCount 1 and a record loaded, a send happens only if
                                // exactly one side was picked. For example, a back-only pick
                                // leaves the front list empty, so updateRealName gets the stored
                                // getNPositive() plus this event's URL. If both sides were picked,
                                // neither condition holds and the first URL waits for the second.
                                if (frontImagePaths.size() != 0 && backImagePaths.size() == 0) {
                                    mPresenter.updateRealName(String.valueOf(idCardInform.getData().getNId()), idNumber, eventMsg.getData().toString(), idCardInform.getData().getNNegative(), realName);
                                } else if (frontImagePaths.size() == 0 && backImagePaths.size() != 0) {
                                    mPresenter.updateRealName(String.valueOf(idCardInform.getData().getNId()), idNumber, idCardInform.getData().getNPositive(), eventMsg.getData().toString(), realName);
                                }
                            }
                            n.b(uploadCount + "计数++++++++++" + uploadedUrls.size());
                        }
                    }
                });
    }

    /**
     * 处理图片【选择】,【拍照】的回调action
     *
     * @param requestCode 请求码
     * @param resultCode  处理结果
     * @param data        图片list
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each side keeps only its latest pick: the list is cleared, the first selected path is
        // added, and the same path is shown in the matching icon. A result other than RESULT_OK
        // changes nothing.
        if (requestCode == frontRequestCode && resultCode == RESULT_OK) {

            if (frontImagePaths != null) {
                frontImagePaths.clear();
            }

            frontImagePaths.add(Matisse.b(data).get(0));
            Glide.with(getApplicationContext()).asBitmap()
                    .load(Matisse.b(data).get(0))
                    .into(idRightIcon);
        } else if (requestCode == backRequestCode && resultCode == RESULT_OK) {
            n.b(Matisse.b(data));
            if (backImagePaths != null) {
                backImagePaths.clear();
            }

            backImagePaths.add(Matisse.b(data).get(0));
            Glide.with(getApplicationContext()).asBitmap()
                    .load(Matisse.b(data).get(0))
                    .into(idBackIcon);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //添加信息输入监听
        realNameNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison is strict, so a name exactly NAME_MIN_LENGTH long counts as
                // invalid. Without a record, the button is highlighted only when both fields pass
                // and both sides have a pick; with a record, only when both pass and the status is
                // STATUS_CHECK_FAILURE.
                nameValid = s.length() > RefreshCodes.NAME_MIN_LENGTH;
                if (idCardInform == null) {
                    if (nameValid && idNumberValid && frontImagePaths.size() > 0 && backImagePaths.size() > 0) {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                    } else {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                    }
                } else {
                    if (nameValid && idNumberValid && idCardInform.getData().getNStatus() == RefreshCodes.STATUS_CHECK_FAILURE) {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                    } else {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                    }
                }
            }
        });

        realNameIdNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name watcher, using ID_NUMBER_MIN_LENGTH. Each watcher reads
                // the other's flag, so the background reflects both fields after either one
                // changes.
                idNumberValid = s.length() > RefreshCodes.ID_NUMBER_MIN_LENGTH;
                if (idCardInform == null) {
                    if (nameValid && idNumberValid && frontImagePaths.size() > 0 && backImagePaths.size() > 0) {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                    } else {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                    }
                } else {
                    if (nameValid && idNumberValid && idCardInform.getData().getNStatus() == RefreshCodes.STATUS_CHECK_FAILURE) {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_8841_652c_20dp);
                    } else {
                        realNameSubmitButton.setBackgroundResource(R.drawable.public_b396_bg_20dp);
                    }
                }

            }
        });


        // Binds the @BindView fields and the @OnClick handler through
        // RealNameActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.idRightIcon, R2.id.idBackIcon, R2.id.realNameSubmitButton})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.idRightIcon || viewId == R.id.idBackIcon) {
            pickImageWithPermission(view);
        } else if (viewId == R.id.realNameSubmitButton) {
            String toastText = "";

            // Without a record, both images are required before any text is read. The name must be
            // non-blank, and the number must be non-blank with q_2.b returning true.
            if (idCardInform == null) {
                if (frontImagePaths.size() == 0) {
                    toastText = "未选择图片！！R";
                } else if (backImagePaths.size() == 0) {
                    toastText = "未选择图片！！B";
                } else {
                    realName = realNameNameEdit.getText().toString();
                    idNumber = realNameIdNumEdit.getText().toString();
                    if (realName.trim().length() == 0) {
                        toastText = "姓名不允许为空！！";
                    } else if (idNumber.trim().length() == 0 || !q_2.b(idNumber)) {
                        toastText = "请输入正确的身份证号码！！";
                    } else {
                        // Both uploads start and the method returns without passing any text to
                        // a_2.e. The actual send happens in the upload handler once two URLs
                        // arrive, using the realName and idNumber saved above.
                        ImageUploader.uploadTaskImage(this, frontImagePaths.get(0), mPresenter.getUploadToken());
                        ImageUploader.uploadTaskImage(this, backImagePaths.get(0), mPresenter.getUploadToken());
                        progressDialog.a("正在上传图片...");
                        progressDialog.show();
                        return;
                    }
                }
            } else {
                realName = realNameNameEdit.getText().toString();
                idNumber = realNameIdNumEdit.getText().toString();
                if (realName.trim().length() == 0) {
                    toastText = "姓名不允许为空！！";
                } else if (idNumber.trim().length() == 0 || !q_2.b(idNumber)) {
                    toastText = "请输入正确的身份证号码！！";
                } else if (idCardInform.getData().getNName().equals(realNameNameEdit.getText().toString())
                        && idCardInform.getData().getNNumber().equals(realNameIdNumEdit.getText().toString())
                        && frontImagePaths.size() == 0 && backImagePaths.size() == 0) {
                    toastText = "必须修改信息之后才可以重新上传审核！！";
                } else {
                    // Only picked sides are uploaded, and the upload handler pairs each resulting
                    // URL with the stored URL for the other side. With nothing picked, for example
                    // a name-only change, the update is sent at once with both stored URLs.
                    if (frontImagePaths.size() != 0)
                        ImageUploader.uploadTaskImage(this, frontImagePaths.get(0), mPresenter.getUploadToken());
                    if (backImagePaths.size() != 0)
                        ImageUploader.uploadTaskImage(this, backImagePaths.get(0), mPresenter.getUploadToken());
                    if (frontImagePaths.size() == 0 && backImagePaths.size() == 0) {
                        mPresenter.updateRealName(String.valueOf(idCardInform.getData().getNId()), idNumber, idCardInform.getData().getNPositive(), idCardInform.getData().getNNegative(), realName);
                    }
                    progressDialog.a("正在上传图片...");
                    progressDialog.show();
                    return;
                }
            }
            // Reached only when a check failed, so toastText always holds that check's message
            // here.
            a_2.e(toastText);
        }
    }

    @Override
    public void finish() {
        // A caller receives RESULT_OK only from a screen that never loaded a record.
        if (idCardInform == null) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upload subscription is handed to RxBus here, so the handler that touches views and
        // mPresenter is tied to this activity's lifetime.
        this.progressDialog.dismiss();
        RxBus.getInstance().dispose(busSubscription);
    }
}
