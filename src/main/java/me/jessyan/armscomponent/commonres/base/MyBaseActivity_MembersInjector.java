/*
 * Dagger member injector that sets a MyBaseActivity's mPresenter from a Provider. injectMembers
 * asks the provider for a presenter on each call, so whether activities share one presenter
 * depends on the provider's scope.
 */
package me.jessyan.armscomponent.commonres.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyBaseActivity_MembersInjector<P extends IPresenter>
  implements MembersInjector<MyBaseActivity<P>>
{
  private final Provider<P> mPresenterProvider;
  
  public MyBaseActivity_MembersInjector(Provider<P> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static <P extends IPresenter> MembersInjector<MyBaseActivity<P>> create(Provider<P> mPresenterProvider)
  {
    return new MyBaseActivity_MembersInjector(mPresenterProvider);
  }
  
  public static <P extends IPresenter> void injectMPresenter(MyBaseActivity<P> instance, P mPresenter)
  {
    // Writes the field directly, so mPresenter has to be visible from this package.
    instance.mPresenter = mPresenter;
  }
  
  public void injectMembers(MyBaseActivity<P> instance)
  {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
