/*
 * Wires DrawMoneyActivity to a ShiftMoneyIntoPresenter. A caller gets a builder from newBuilder(),
 * supplies an AppComponent and a ShiftMoneyIntoContract.View2, calls build(), then calls
 * inject(activity). During construction the component turns six AppComponent accessors into
 * providers. It also sets up a cached ShiftMoneyIntoModel, built from the repository manager, Gson
 * and Application, and a cached presenter, built from that model, the view and the remaining
 * app-level objects. inject only sets the presenter field, through the shared base-activity
 * injector.
 */
package com.veldezo.neighbour.merchant_my.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.veldezo.neighbour.merchant_my.mvp.contract.ShiftMoneyIntoContract;
import com.veldezo.neighbour.merchant_my.mvp.model.ShiftMoneyIntoModel;
import com.veldezo.neighbour.merchant_my.mvp.model.ShiftMoneyIntoModelFactory;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter;
import com.veldezo.neighbour.merchant_my.mvp.presenter.ShiftMoneyIntoPresenter_Factory;
import com.veldezo.neighbour.merchant_my.mvp.ui.activity.DrawMoneyActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonres.base.MyBaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger implementation of {@link DrawMoneyComponent}, injecting a scoped {@link ShiftMoneyIntoPresenter}
 * into {@link DrawMoneyActivity}.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDrawMoneyComponent implements DrawMoneyComponent {

  // These six providers re-read the AppComponent on every get(). None of them caches its result.
  private ApplicationProvider applicationProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  // Cached with DoubleCheck: one model per component, created on the first get().
  private Provider<ShiftMoneyIntoModel> shiftMoneyIntoModelProvider;
  // Always yields the single view given to the builder.
  private Provider<ShiftMoneyIntoContract.View2> viewProvider;
  // Also cached, so every activity injected through this component receives the same presenter
  // object.
  private Provider<ShiftMoneyIntoPresenter> shiftMoneyIntoPresenterProvider;
  // Private so that construction goes through build(), which has already checked both inputs.
  private DaggerDrawMoneyComponent(DaggerDrawMoneyComponentBuilder builder) {
    initialize(builder);
  }

  public static DrawMoneyComponent.Builder newBuilder() {
    return new DaggerDrawMoneyComponentBuilder();
  }
  // The model factory is handed repositoryManagerProvider, gsonProvider and applicationProvider as they are
  // now. They must be assigned above it. The same holds for every provider passed to the presenter
  // factory.
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerDrawMoneyComponentBuilder builder) {
    this.repositoryManagerProvider=new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider=new GsonProvider(builder.appComponent);
    this.applicationProvider=new ApplicationProvider(builder.appComponent);
    // Nothing is built here. DoubleCheck defers creating the model until its first get().
    this.shiftMoneyIntoModelProvider=
            DoubleCheck.provider(ShiftMoneyIntoModelFactory.create(repositoryManagerProvider,gsonProvider,applicationProvider));
    // The builder has already rejected a null view, so this provider never yields null.
    this.viewProvider= InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider=new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider=new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider=new AppManagerProvider(builder.appComponent);

    // The raw cast of the model provider is why the class suppresses rawtypes and unchecked
    // warnings. Each provider passed here must already be assigned, because the factory keeps the
    // references it receives.
    this.shiftMoneyIntoPresenterProvider=
            DoubleCheck.provider(
            ShiftMoneyIntoPresenter_Factory.create((Provider) shiftMoneyIntoModelProvider, viewProvider, rxErrorHandlerProvider,
                    applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Every call sets the activity's presenter to the cached one. An activity that must not share a
  // presenter with one injected earlier needs a fresh component.
  @Override
  public void inject(DrawMoneyActivity activity) {
    injectDrawMoneyActivity(activity);
  }
  // The first call builds the presenter through its cached provider. Later calls on this component
  // reuse that instance.
  @CanIgnoreReturnValue
  private DrawMoneyActivity injectDrawMoneyActivity(DrawMoneyActivity instance) {
    MyBaseActivity_MembersInjector.injectMPresenter(instance,shiftMoneyIntoPresenterProvider.get());
    return instance;
  }
  // Same two-input contract as the other builders. Each setter throws at once on null, and build()
  // throws if an input was never set.
  private static final class DaggerDrawMoneyComponentBuilder implements DrawMoneyComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;
    private ShiftMoneyIntoContract.View2 view;
    @Override
    public DaggerDrawMoneyComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerDrawMoneyComponentBuilder view(ShiftMoneyIntoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DrawMoneyComponent build() {
      // The checks run in this order, so if neither input is set the message names the
      // AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()+ " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ShiftMoneyIntoContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerDrawMoneyComponent(this);
    }
  }
  // Each nested provider below wraps one AppComponent accessor. get() throws NullPointerException
  // with the given message if the accessor returns null, instead of passing null on.
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
              appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
  // Shared by the model factory and the presenter factory. Each of them receives this same
  // provider object.
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
              appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
              appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the presenter factory along with the image loader and app manager providers. Each get()
  // goes back to the AppComponent.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
  // The last of the six app-level providers and used only by the presenter factory. It refuses a
  // null AppManager in the same way.
  private static class AppManagerProvider implements  Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
              appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
