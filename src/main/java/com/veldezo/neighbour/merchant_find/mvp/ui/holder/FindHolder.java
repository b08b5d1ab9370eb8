/*
 * Row holder for a task category. On each bind it writes the title and detail text into two text
 * views and loads the category image into the logo view with Glide. At construction it looks up
 * the views once and takes the image loader from the framework's app component.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.veldezo.neighbour.merchant_find.R;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonres.model.entity.TaskClassify;

public class FindHolder extends BaseHolder<TaskClassify.DataBean> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    ImageView logoView;
    TextView titleView;
    TextView detailsView;

    public FindHolder(View itemView) {

        super(itemView);
        // The component is found through the item view's context, so the holder must be created
        // with a view whose context can reach the app component.
        this.appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
        logoView = itemView.findViewById(R.id.merchant_iv_app_logo);
        titleView = itemView.findViewById(R.id.merchant_tv_title);
        detailsView = itemView.findViewById(R.id.merchant_tv_details);
    }


    /**
     * Declared to throw Exception so the method reference fits the consumer that RxJava's
     * subscribe expects.
     */
    private void setDetails(String rs) throws Exception {
        detailsView.setText(rs);
    }

    private void setTitle(String rs) throws Exception {
        titleView.setText(rs);
    }

    @Override
    public void setData(TaskClassify.DataBean data, int position) {

        // Observable.just emits the value once, and subscribe runs setTitle at once on the calling
        // thread. RxJava's just rejects null, so a category whose title is null throws here; the
        // same holds for the detail below.
        Observable.just(data.getTitle())
                .subscribe(this::setTitle);
        Observable.just(data.getDetail())
                .subscribe(this::setDetails);

        // The request is tied to the item view's context. A recycled row gets its new image from
        // this into call on every bind.
        Glide
                .with(itemView.getContext())
                .load(data.getImage())
                .into(logoView);
    }
}
