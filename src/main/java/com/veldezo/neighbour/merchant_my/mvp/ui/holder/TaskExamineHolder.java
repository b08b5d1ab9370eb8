/*
 * Binds one submitted task commit into a list row for review. The status picks the row's state:
 * pending (0) shows the reject button, status image and optional selection box, passed (1) shows
 * the completion text in the reject view with another background, and rejected (2) hides both
 * actions and shows the fail reason. Then setData fills the title, user, submit time, the order
 * line and Taobao name for classify id 1, the avatar, and a horizontal strip of commit images
 * whose adapter is rebuilt per bind; tapping an image builds the URI list and hands it to
 * imageWatcher. Approve, reject and avatar taps go to the holder's click listener with the row
 * position.
 */
package com.veldezo.neighbour.merchant_my.mvp.ui.holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.vondear.rxtool.b.a_2;
import com.vondear.rxtool.n;
import com.vondear.rxtool.t;
import com.veldezo.neighbour.merchant_my.R;
import com.veldezo.neighbour.merchant_my.mvp.ui.adapter.TaskImageAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.TaskExamineBean;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.IndicatorFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.LoadingViewFactory;
import me.jessyan.armscomponent.commonres.utils.ImageWatcherUtils.WatcherImageLoader;
import me.jessyan.armscomponent.commonres.utils.RoundedCornersTransformation;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class TaskExamineHolder extends BaseHolder<TaskExamineBean.DataBean.CloudTaskCommitDTOSBean> {

    TextView userView, timeView, taobaoNameView, approveView, rejectView, rejectReasonView, orderView, commonClassifyTitleView;
    public CheckBox selectBox;
    ImageView logoView, statusImage;
    Group contentGroup, failGroup;
    RecyclerView imageList;
    TaskImageAdapter imageAdapter;
    /**
     * Filled lazily on the first image tap of the current bind, then reused for later taps;
     * replaced by an empty list on each bind.
     */
    List<Uri> imageUris;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    ClipboardManager clipboardManager;
    private com.github.ielse.imagewatcher.a_2 imageWatcher;


    public TaskExamineHolder(Activity activity, View itemView) {
        super(itemView);
        imageList = itemView.findViewById(R.id.recyclerView);
        userView = itemView.findViewById(R.id.tv_user);
        timeView = itemView.findViewById(R.id.tv_time);
        taobaoNameView = itemView.findViewById(R.id.tv_userName);
        statusImage = itemView.findViewById(R.id.imageView11);
        approveView = itemView.findViewById(R.id.tv_yes);
        commonClassifyTitleView = itemView.findViewById(R.id.commonClassifyTitle);
        rejectView = itemView.findViewById(R.id.tv_no);
        selectBox = itemView.findViewById(R.id.cb_select);
        logoView = itemView.findViewById(R.id.iv_app_logo);
        contentGroup = itemView.findViewById(R.id.group);
        failGroup = itemView.findViewById(R.id.failGroup);
        rejectReasonView = itemView.findViewById(R.id.tv_reject_reason);
        orderView = itemView.findViewById(R.id.tv_order);
        // The image strip scrolls horizontally; the layout manager is set once here while the
        // adapter is replaced on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageList.setLayoutManager(layoutManager);
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.imageLoader = appComponent.imageLoader();
        clipboardManager = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // Casting the item view's context to FragmentActivity requires the row to be inflated with
        // a FragmentActivity context, otherwise the constructor throws ClassCastException.
        imageWatcher=com.github.ielse.imagewatcher.a_2.a((FragmentActivity) itemView.getContext(), new WatcherImageLoader())
                .a(new IndicatorFactory()).a(new LoadingViewFactory());

    }

    @Override
    protected void onRelease() {
        this.imageLoader.clear(appComponent.application(), ImageConfig.builder()
                .setTargets(logoView)
                .build());


    }


    @Override
    public void setData(TaskExamineBean.DataBean.CloudTaskCommitDTOSBean data,
                        int position) {
        if (data != null) {
            // Each status branch sets the visibility of the reject view, content group, image
            // strip, status image, fail group and Taobao name, because this row is reused and must
            // not keep another commit's state; a status other than 0, 1 or 2 changes none of them.
            if (String.valueOf(data.getStatus()).equals("0")) {
                //根据审核状态令textView显示不同文字

                n.b("setData   待完成");
                // Pending rows restore the reject button's text, clickability and background,
                // which a passed commit bound earlier may have changed on this reused view.
                rejectView.setText(itemView.getContext().getString(R.string.public_merchant_no));
                rejectView.setClickable(true);
                rejectView.setBackgroundResource(R.drawable.public_layout_frame_login);
                rejectView.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.VISIBLE);
                taobaoNameView.setVisibility(View.GONE);
                imageList.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                failGroup.setVisibility(View.GONE);

                // isCheckBox sets the checked state and isIscheck the box's visibility;
                // showSelectBox then overrides the contentGroup visibility set just above to
                // INVISIBLE, while hideSelectBox keeps it VISIBLE.
                if (data.isCheckBox()) {
                    n.b("holder setCheckedtrue");
                    selectBox.setChecked(true);
                } else {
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
            }
            //已通过
            else if ("1".equals(String.valueOf(data.getStatus()))) {
                n.b("setData   已通过");
                // For a passed commit the reject view is reused to show the completion text with a
                // different background instead of acting as a reject button.
                rejectView.setText(itemView.getContext().getString(R.string.public_merchant_user_pass_complete));
                rejectView.setClickable(false);
                rejectView.setBackgroundResource(R.drawable.public_check_pass_button);
                rejectView.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                taobaoNameView.setVisibility(View.GONE);
                imageList.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.GONE);
                selectBox.setVisibility(View.GONE);
                failGroup.setVisibility(View.GONE);

            }
            //审核驳回
            else if ("2".equals(String.valueOf(data.getStatus()))) {
                // Rejected commits hide both action views and show failGroup with the reason; the
                // null-to-empty replacement below is needed because RxJava 2's Observable.just
                // throws NullPointerException on a null item.
                n.b("setData   审核驳回");
                contentGroup.setVisibility(View.GONE);
                rejectView.setVisibility(View.GONE);
                imageList.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.VISIBLE);
                taobaoNameView.setVisibility(View.GONE);
                failGroup.setVisibility(View.VISIBLE);
                selectBox.setVisibility(View.GONE);
                // A rejected commit without a fail reason shows an empty reason.
                Observable.just(data.getFailReason() == null ? "" : data.getFailReason())
                        .subscribe(s -> showRejectReason(s));
            }

        }
        commonClassifyTitleView.setText(data.getCloudTaskDO().getCloudTaskClassifyDO().getTitle());

        //设置监听
        approveView.setOnClickListener(v -> {
            // Listeners are replaced on every bind so they capture this row's current position;
            // the clicked view is passed so the receiver can tell approve, reject and avatar
            // apart.
            onApproveClick(position, v);
        });
        rejectView.setOnClickListener(v -> {
            onRejectClick(position, v);
        });
        logoView.setOnClickListener(v -> {
            onLogoClick(position, v);
        });


        Observable.just(data.getCloudCommitUserDTO().getNName())
                .subscribe(s -> showUserName(s));

        Observable.just(data.getCreateTime())
                .subscribe(s -> showTime(s));


        if (data.getCloudTaskDO().getTaskClassifyId() == 1) {
            // Only classify id 1 rows show the order line, filled from getDetail through the
            // public_tao_bao_order format, and may show a Taobao name.
            orderView.setText(String.format(itemView.getContext().getString(R.string.public_tao_bao_order), data.getDetail()));
            orderView.setVisibility(View.VISIBLE);
            //设置长按复制
            orderView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Copies the shown order text with its first five characters dropped, so the
                    // copied value depends on how many characters the format puts before the
                    // detail; returning false leaves the long press unconsumed.
                    ClipData clipData = ClipData.newPlainText("Label", orderView.getText().toString().substring(5));
                    clipboardManager.setPrimaryClip(clipData);
                    a_2.d("订单号已复制到剪贴板！");
                    return false;
                }
            });
            // With classify id 1 and a null Taobao name, the view stays GONE because every status
            // branch above hid it.
            if (data.getCloudCommitUserDTO().getTaobaoMemberName() != null) {
                taobaoNameView.setText(String.format("淘宝名：%s", data.getCloudCommitUserDTO().getTaobaoMemberName()));
                taobaoNameView.setVisibility(View.VISIBLE);
            }
        } else {
            // Other classify ids hide both views, which matters on a reused row whose previous
            // commit had classify id 1.
            orderView.setVisibility(View.GONE);
            taobaoNameView.setVisibility(View.GONE);
        }

        imageLoader.loadImage(itemView.getContext(), ImageConfig.builder()
                .transformation(new RoundedCornersTransformation(itemView.getContext(), 10))
                .url(data.getCloudCommitUserDTO().getNLogo())
                .imageView(logoView)
                .build());
        // A fresh URI list and a fresh TaskImageAdapter per bind keep image taps tied to this
        // commit's images rather than those of the commit previously shown in the row.
        imageUris = new ArrayList<>();
        imageAdapter = new TaskImageAdapter(data.getCloudImageDOS());
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object item, int position) {
                // Here position is the tapped image's index in the strip; it shadows the row
                // position of setData.
                n.b("点击 " + position);
                // The sparse array maps only the tapped image's index to its view; no other image
                // views are collected.
                SparseArray<ImageView> imageViews = new SparseArray<>();
                ImageView imageView = (ImageView) view;
                imageViews.put(position, imageView);
                // The size check fills the list on the first tap only: with three images, the
                // first tap finds 0 against 3 and adds three URIs, and later taps find 3 against 3
                // and skip.
                if(imageUris.size()!=data.getCloudImageDOS().size()) {
                    for (TaskExamineBean.DataBean.CloudTaskCommitDTOSBean.CloudImageDOSBean b : data.getCloudImageDOS()) {
                        imageUris.add(Uri.parse(b.getImage()));
                        n.b("dataList"+imageUris.toString());
                    }
                }
                imageWatcher.a(imageView, imageViews,imageUris);
            }
        });

    }
    public void showSelectBox() {
        selectBox.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.INVISIBLE);
    }

    public void hideSelectBox() {
        selectBox.setVisibility(View.GONE);
        contentGroup.setVisibility(View.VISIBLE);
    }

    private void showTime(Long s) throws Exception {
        timeView.setText(String.format(itemView.getContext().getString(R.string.public_submit), t.a(s)));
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

    private void showRejectReason(String s) throws Exception {
        rejectReasonView.setText(String.format(itemView.getContext().getString(R.string.public_reject_reason), s));
    }
}
