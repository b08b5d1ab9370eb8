/*
 * Binds one task enrollment into a list row whose layout depends on its status: pending (0) shows
 * the common classify title, the action content and an optional selection box, while 1 and 2 show
 * the other title view, with 2 also showing the reject group. After that switch, setData fills
 * both titles, user name, submit time, an optional Taobao name and the avatar, and wires approve,
 * reject and avatar taps to the holder's click listener with the row position. onRelease clears
 * the avatar load.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.vondear.rxtool.n;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.model.entity.TaskEnrollBean;
import me.jessyan.armscomponent.commonres.utils.RoundedCornersTransformation;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class TaskEnrollHolder extends BaseHolder<TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean> {

    TextView userView, timeView, taobaoNameView, approveView, commonClassifyTitleView, classifyTitleView, rejectView;
    public CheckBox selectBox;
    ImageView logoView;
    Group contentGroup, rejectGroup;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public TaskEnrollHolder(View itemView) {
        super(itemView);

        userView = itemView.findViewById(R.id.tv_user);
        timeView = itemView.findViewById(R.id.tv_time);
        taobaoNameView = itemView.findViewById(R.id.tv_userName);
        approveView = itemView.findViewById(R.id.tv_yes);
        commonClassifyTitleView = itemView.findViewById(R.id.commonClassifyTitle);
        classifyTitleView = itemView.findViewById(R.id.classifyTitle);
        rejectView = itemView.findViewById(R.id.tv_no);
        selectBox = itemView.findViewById(R.id.cb_select);
        logoView = itemView.findViewById(R.id.iv_app_logo);
        contentGroup = itemView.findViewById(R.id.group);
        rejectGroup = itemView.findViewById(R.id.groupReject);
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.imageLoader = appComponent.imageLoader();


    }

    @Override
    protected void onRelease() {
        // Only logoView is loaded by this holder, so only its image work is handed to the loader's
        // clear.
        this.imageLoader.clear(appComponent.application(), ImageConfig.builder()
                .setTargets(logoView)
                .build());
    }

    @Override
    public void setData(TaskEnrollBean.DataBean.CloudTaskEnrollDTOSBean data, int position) {
        if (data != null) {
            // String.valueOf compares the textual form of the status, so a status of 0 matches
            // "0"; a status other than 0, 1 or 2 touches none of these views, leaving whatever the
            // previous bind of this reused row set.
            if (String.valueOf(data.getStatus()).equals("0")) {
                n.b("setData   待完成");
                classifyTitleView.setVisibility(View.GONE);
                commonClassifyTitleView.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.VISIBLE);
                taobaoNameView.setVisibility(View.VISIBLE);
                rejectGroup.setVisibility(View.GONE);
                // The checked state comes from isCheckBox and the box's visibility from isIscheck,
                // set independently, so a row can be checked while its box is hidden; this runs
                // after contentGroup was made visible above, so showSelectBox overrides it to
                // INVISIBLE and hideSelectBox leaves it VISIBLE.
                if(data.isCheckBox()){
                    n.b("holder setCheckedtrue");
                    selectBox.setChecked(true);
                }else {
                    selectBox.setChecked(false);
                    n.b("holder setCheckedfalse");
                }
                if (data.isIscheck()) {
                    n.b("holder isIscheck显示");
                    showSelectBox();
                } else {
                    n.b("holder isIscheck隐藏");
                    hideSelectBox();
                }
            } else if ("1".equals(String.valueOf(data.getStatus()))) {
                n.b("setData   已通过");
                selectBox.setVisibility(View.GONE);
                commonClassifyTitleView.setVisibility(View.GONE);
                classifyTitleView.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                taobaoNameView.setVisibility(View.VISIBLE);
                rejectGroup.setVisibility(View.GONE);

            } else if("2".equals(String.valueOf(data.getStatus()))) {
                n.b("setData   审核驳回");
                selectBox.setVisibility(View.GONE);
                commonClassifyTitleView.setVisibility(View.GONE);
                classifyTitleView.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                taobaoNameView.setVisibility(View.VISIBLE);
                rejectGroup.setVisibility(View.VISIBLE);
            }

        }
                    classifyTitleView.setText(data.getCloudTaskDO().getCloudTaskClassifyDO().getTitle());
                    commonClassifyTitleView.setText(data.getCloudTaskDO().getCloudTaskClassifyDO().getTitle());

        //设置监听
        approveView.setOnClickListener(v -> {
            // Each bind replaces the three listeners so they capture this row's current position;
            // approve, reject and avatar taps all reach the same mOnViewClickListener, told apart
            // only by the view passed.
            onApproveClick(position, v);
        });
        rejectView.setOnClickListener(v -> {
            onRejectClick(position, v);
        });
        logoView.setOnClickListener(v -> {
            onLogoClick(position, v);
        });


        // Observable.just with no scheduler delivers the value to the consumer synchronously
        // during subscribe, so the text is set before setData returns; RxJava 2 rejects a null
        // item, which is why the Taobao name below is checked for null first.
        Observable.just(data.getCloudCommitUserDTO().getNName())
                .subscribe(s -> showUserName(s));

        Observable.just(data.getCreateTime())
                .subscribe(s -> showTime(s));



        // The Taobao name appears only for classify id 1 with a non-null name; in that case
        // visibility is left as the status branch set it, and each of the three branches made
        // taobaoNameView visible.
        if (data.getCloudTaskDO().getTaskClassifyId() == 1) {
            if(data.getCloudCommitUserDTO().getTaobaoMemberName()!=null) {
                Observable.just(data.getCloudCommitUserDTO().getTaobaoMemberName())
                        .subscribe(s -> showTaobaoName(s));
            } else {
                taobaoNameView.setVisibility(View.GONE);
            }
        } else {
            taobaoNameView.setVisibility(View.GONE);
        }

        imageLoader.loadImage(itemView.getContext(), ImageConfig.builder()
                .transformation(new RoundedCornersTransformation(itemView.getContext(), 10))
                .url(data.getCloudCommitUserDTO().getNLogo())
                .imageView(logoView)
                .build());

    }

    /**
     * INVISIBLE rather than GONE keeps the content group's layout space, so the box appears in
     * place of the content without collapsing that space.
     */
    public void showSelectBox() {
        selectBox.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.INVISIBLE);
    }

    public void hideSelectBox() {
        selectBox.setVisibility(View.GONE);
        contentGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Declared with throws Exception so it can be called from the Consumer lambda passed to
     * subscribe, whose accept method may throw Exception.
     */
    private void showTime(Long s) throws Exception {
        timeView.setText(String.format(itemView.getContext().getString(R.string.public_submit), t.a(s)));
    }

    private void showTaobaoName(String s) throws Exception {
        taobaoNameView.setText(String.format(itemView.getContext().getString(R.string.public_tao_bao_name), s));
    }

    private void showUserName(String s) throws Exception {
        userView.setText(String.format(itemView.getContext().getString(R.string.public_from_user), s));
    }



    private void onLogoClick(int position, View v) {
        mOnViewClickListener.onViewClick(v, position);
    }

    private void onRejectClick(int position, View v) {
        mOnViewClickListener.onViewClick(v, position);
        n.b("MerchantHomeHolder   点");
    }
    private void onApproveClick(int position, View v) {
        mOnViewClickListener.onViewClick(v, position);
        n.b("MerchantHomeHolder   点");
    }
}
