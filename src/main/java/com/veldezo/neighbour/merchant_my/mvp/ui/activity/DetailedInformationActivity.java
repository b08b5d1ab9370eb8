/*
 * Shows and edits a user profile. A User from the launching Intent fills three rows (name, sex
 * label, username) and a round avatar, and UpdatePresenter sends changes and reports back through
 * showUser. Tapping the avatar asks for storage permission and runs the Matisse picker. The picked
 * file is uploaded with the presenter's upload token, and every value arriving on RxBus is cast to
 * EventMsg and sent as the new logo through updateLogo. The sex row opens a bottom dialog that
 * feeds updateSex, and the name row opens the name editor for a result, after which the user is
 * reloaded. showUser rebinds every row, sets RESULT_OK for the caller and dismisses loadingDialog.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.R2;
import com.veldezo.neighbour.merchant_my.component.DaggerUpdateComponent;
import com.veldezo.neighbour.merchant_my.mvp.contract.MerchantMyContract;
import com.veldezo.neighbour.merchant_my.mvp.model.entity.UserTaskNumInfo;
import com.veldezo.neighbour.merchant_my.mvp.presenter.UpdatePresenter;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.App;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity;
import me.jessyan.armscomponent.commonres.bean.EventMsg;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.dialog.BottomDialogFragment;
import me.jessyan.armscomponent.commonres.sample.GifSizeFilter;
import me.jessyan.armscomponent.commonres.sample.GlideImageEngine;
import me.jessyan.armscomponent.commonres.utils.ImageUploader;
import me.jessyan.armscomponent.commonres.utils.RxBus;

@Route(path = "/merchant_my/DetailedInformationActivity")
public class DetailedInformationActivity extends MyBaseActivity<UpdatePresenter> implements View.OnClickListener, MerchantMyContract.View2 {
    @BindView(R2.id.detailHeaderIv)
    ImageView detailHeaderIv;
    /**
     * Filled from the "USER_OBJ" extra and replaced by every non-null showUser result; while it is
     * null, no row is bound.
     */
    User user;
    ConstraintLayout headerLayout;
    /**
     * Request codes that onActivityResult uses to tell a picker result (22) from a name-editor
     * result (111), so the two must stay distinct.
     */
    int pickImageRequestCode = 22;
    int nameRequestCode = 111;
    /**
     * Held so onDestroy can hand it back to RxBus for disposal.
     */
    Disposable logoSubscription;
    com.vondear.rxui.view.dialog.d loadingDialog;


    /**
     * Values come out in the order name, sex label, username, which must match the label and
     * row-id order in bindUserInfo because bindItems pairs them by index. nSex 0 gives the first
     * label and every other value gives the second.
     */
    private static List<String> buildInfoList(User user) {
        List<String> list = new ArrayList<>();
        list.add(user.getData().getNName());
        String s = (user.getData().getNSex() == 0) ? "男" : "女";
        list.add(s);
        list.add(user.getData().getNUsername());
        return list;
    }

    /**
     * Used inside map, so a bus value that is not an EventMsg throws ClassCastException and ends
     * the logo subscription with an error.
     */
    private static EventMsg castToEventMsg(Object object) throws Exception {
        return (EventMsg) object;
    }

    /**
     * A request goes out, with the loading dialog, only when the chosen value is 0 or 1 and differs
     * from the current sex. Otherwise map stays null and nothing is sent or shown.
     */
    private void updateSex(int sex) {
        HashMap<String, String> map = null;
        if (sex == 0 && user.getData().getNSex() != 0) {
            map = new HashMap<>();
            // The request carries nId, type 2 and the new nSex. For example, with a current sex of
            // 1, choosing 0 builds {nId, type=2, nSex=0}, while choosing 1 again leaves map null.
            map.put("nId", String.valueOf(user.getData().getNId()));
            map.put("type", String.valueOf(2));
            map.put("nSex", String.valueOf(0));
        }

        if (sex == 1 && user.getData().getNSex() != 1) {
            map = new HashMap<>();
            map.put("nId", String.valueOf(user.getData().getNId()));
            map.put("type", String.valueOf(2));
            map.put("nSex", String.valueOf(1));
        }

        if (map != null) {
            loadingDialog.show();
            mPresenter.updateUserInfo(map);
        }

    }

    private void onHeaderClick(View v) {
        pickImage();

    }

    /**
     * Labels and row ids are listed in the same order as buildInfoList's values. Each row layout
     * holds a tv_shared label view and a tv_cache_data value view.
     */
    private void bindUserInfo(List<String> infoList) {
        List<String> textList = new ArrayList<>();
        textList.add("用户名");
        textList.add("性别");
        textList.add("手机号");

        List<Integer> detailIds = new ArrayList<>();
        detailIds.add(R.id.detailName);
        detailIds.add(R.id.detailSex);
        detailIds.add(R.id.detailUsername);
        int textId = R.id.tv_shared;
        int valueId = R.id.tv_cache_data;
        bindItems(detailIds, textList, textId, valueId, infoList);
    }

    private void bindItems(List<Integer> detailIds, List<String> textList, int textId, int valueId, List<String> valueList) {
        // The loop runs over detailIds, so textList and valueList need at least as many entries or
        // get throws IndexOutOfBoundsException. Rows get their click listener only here, and this
        // runs only with a non-null user, so user is set whenever onClick fires.
        for (int index = 0; index < detailIds.size(); index++) {
            Integer itemId = detailIds.get(index);
            View tempView = findViewById(itemId);
            tempView.setOnClickListener(this::onClick);
            TextView valueText = tempView.findViewById(valueId);
            TextView textText = tempView.findViewById(textId);

            String text = textList.get(index);
            String value = valueList.get(index);
            textText.setText(text);
            valueText.setText(value);

        }

    }

    /**
     * Sends msg.getData() as the new nLogo with type 2. nId comes from App.getCachedUser() rather
     * than the user field. No dialog is shown here; the one opened in onActivityResult is closed
     * when showUser runs.
     */
    private void updateLogo(EventMsg msg) throws Exception {
        if (msg != null) {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("nLogo", msg.getData().toString());
            map.put("type", String.valueOf(2));
            map.put("nId", String.valueOf(App.getCachedUser().getNId()));
            mPresenter.updateUserInfo(map);
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions. A denial, an error or completion does
     * nothing.
     */
    private void pickImage() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The Matisse chain runs only when onNext reports a grant.
                            // pickImageRequestCode, passed at its end, is the code
                            // onActivityResult matches on. The GifSizeFilter's third argument, 5 *
                            // 1024 * 1024, is 5,242,880.
                            com.zhihu.matisse.Matisse.a(com.veldezo.neighbour.merchant_my.mvp.ui.activity.DetailedInformationActivity.this)
                                    .a(MimeType.a())
                                    .a(true)
                                    .b(true)
                                    .a(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.veldezo.neighbour.cloud.fileprovider", "img"))
                                    .b(1)
                                    .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .e(getResources().getDimensionPixelSize(R.dimen.public_grid_expected_size))
                                    .d(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .a(0.85f)
                                    .a(new GlideImageEngine())
                                    .a(new com.zhihu.matisse.c.c() {
                                        @Override
                                        public void a(
                                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            n.a("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .c(true)
                                    .c(10)
                                    .d(true)
                                    .a(new com.zhihu.matisse.c.a_2() {
                                        @Override
                                        public void onCheck(boolean isChecked) {
                                            n.a("isChecked", "onCheck: isChecked=" + isChecked);
                                        }
                                    })
                                    .a_6(pickImageRequestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detailed_information;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getResources().getString(R.string.public_merchant_my_edit_information_title));

        headerLayout = findViewById(R.id.headerIconChoose);

        // Created before any request, so updateSex, onActivityResult and showUser can all use it.
        loadingDialog = new com.vondear.rxui.view.dialog.d(this);

        user = (User) getIntent().getSerializableExtra("USER_OBJ");
        if (user != null) {
            List<String> infoList = buildInfoList(user);
            bindUserInfo(infoList);

            // Glide with the application context ties this load to the app lifecycle rather than
            // to this activity. CircleCrop crops the avatar to a circle.
            Glide.with(this.getApplicationContext())
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new
                            CircleCrop())).load(user.getData().getNLogo())
                    .into(detailHeaderIv);

            // The avatar becomes clickable only when a user arrived in the Intent.
            headerLayout.setOnClickListener(v -> onHeaderClick(v));

        }

        // Subscribed even without a user, because updateLogo takes its nId from the cached user.
        subscribeLogoEvent();


    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects into it.
        DaggerUpdateComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showTaskNumInfo(UserTaskNumInfo taskNumInfo) {

    }

    @Override
    public void showUser(User user) {
        // Dismissed before the null check, so a null reply still closes the dialog.
        loadingDialog.dismiss();
        if (user != null) {
            // Tells the launching screen that the profile changed once any update has come back.
            setResult(RESULT_OK);
            this.user = user;
            List<String> infoList = buildInfoList(user);
            bindUserInfo(infoList);

            Glide.with(this.getApplicationContext())
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new
                            CircleCrop())).load(user.getData().getNLogo())
                    .into(detailHeaderIv);
        }

    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showSexDialog() {
        BottomDialogFragment fragment = new BottomDialogFragment();
        fragment.show(getSupportFragmentManager(), "DF");
        // show commits its transaction asynchronously, so the listener is in place before the
        // dialog can be tapped.
        fragment.setListener(value -> updateSex(value));

    }

    public void subscribeLogoEvent() {
        logoSubscription = RxBus.getInstance()
                .observable()
                .map(value -> castToEventMsg(value))
                .subscribe(eventMsg -> updateLogo(eventMsg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads the first picked path with the presenter's upload token, then sets the dialog
        // text and shows the dialog.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
            List<String> pathList = com.zhihu.matisse.Matisse.b(data);
            ImageUploader.uploadTaskImage(this, pathList.get(0), mPresenter.getUploadToken());
            loadingDialog.a("正在上传图片...");
            loadingDialog.show();
        }

        // After the name editor returns OK, the presenter reloads the user instead of reading data
        // from the returned Intent.
        if (requestCode == nameRequestCode && resultCode == RESULT_OK) {
            mPresenter.loadUser();
        }
    }

    @Override
    public void onClick(View v) {
        n.b("点击了" + v.getId());
        int id = v.getId();
        // Branches on the row id. The username row is clickable but does nothing.
        if (id == R.id.detailSex) {
            showSexDialog();
        } else if (id == R.id.detailName) {
            // Passes the current name to UpdateUserNameActivity and waits for a result under
            // nameRequestCode.
            String name = user.getData().getNName();
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/merchant_my/UpdateUserNameActivity")
                    .withString("name", name)
                    .navigation(this, nameRequestCode);
        } else if (id == R.id.detailUsername) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills detailHeaderIv through DetailedInformationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //定义onDestroy方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus from calling updateLogo after the activity is gone.
        RxBus.getInstance().dispose(logoSubscription);
    }

}
