/*
 * Application entry point that sets up shared libraries at startup and exposes static app-wide
 * state. A static block registers default header and footer factories for SmartRefreshLayout when
 * the class loads, before any instance exists. onCreate runs the base setup first, then stores the
 * context, builds the crash config and initializes the chat client. After that it loads each
 * feature module's ComponentApplication by reflection, and last it starts push and routing.
 * getCachePath and getCachedUser depend on fields that onCreate sets.
 */
package me.jessyan.armscomponent.commonres.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.vondear.rxtool.n;
import com.vondear.rxtool.u;
import com.vondear.rxtool.w;

import me.goldze.mvvmhabit.crash.CaocConfig;
import me.jessyan.armscomponent.commonres.bean.User;
import me.jessyan.armscomponent.commonres.utils.ImageUploader;
import me.jessyan.armscomponent.commonres.utils.SaveInstance;

public class App
  extends MyBaseApplication
{
  /**
   * Set in onCreate and null before that, so static callers must run after application startup.
   */
  public static Context appContext3;
  public static w spUtils;
  private static final String[] moduleApplicationNames = { "com.veldezo.neighbour.merchant_msg.app.DemoApplication" };
  /**
   * Filled lazily by getCachedUser; setting it back to null makes the next call reload the user
   * from storage.
   */
  public static User.DataBean cachedUser = null;
  static
  {
    // Runs once when the class loads, so every SmartRefreshLayout created afterwards gets these
    // header and footer defaults.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(new b_2()
    {
      @Override
      public g a(Context context, j layout)
      {
        layout.a(1000);
        return new ClassicsHeader(context);
      }
    });
    SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.a.a_2()
    {
      @Override
      public f a(Context context, j layout)
      {
        return new ClassicsFooter(context).a(20.0F);
      }
    });
  }
  
  /**
   * Throws NullPointerException if called before onCreate has set appContext3.
   */
  public static String getCachePath()
  {
    return appContext3.getCacheDir().getAbsolutePath();
  }
  
  public static User.DataBean getCachedUser()
  {
    // Storage is read only while the cache is null; if SaveInstance also returns null, the read is
    // repeated on every call.
    if (cachedUser == null)
    {
      n.a("从本地读取");
      cachedUser = SaveInstance.getInstance().getUserInfo();
      n.a(String.valueOf(cachedUser));
    }
    return cachedUser;
  }
  
  private void initCaocConfig()
  {
    CaocConfig.a_2.a().a(0).a(false).b(true).c(true).d(true).b(2000).a_6();
  }
  
  // Loads a module's application class by name and lets it initialize itself if it is a ComponentApplication.
  private void initModuleApplication(String name)
  {
    n.a("初始化 modulesApplicationInit");
    try
    {
      // The class needs a public no-argument constructor; a missing class or a failed construction
      // is printed and skipped, so startup goes on without that module.
      Class clazz = Class.forName(name);
      n.a("初始化clazz: " + clazz);
      Object obj = clazz.newInstance();
      n.a("初始化obj: " + obj);
      // A loaded class that doesn't implement ComponentApplication is created and then discarded.
      if ((obj instanceof ComponentApplication))
      {
        n.a("初始化 modulesApplicationInit  IComponentApplication");
        ((ComponentApplication)obj).initApplication(MyBaseApplication.getInstance());
      }
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (InstantiationException e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
  }
  
  @Override
  public void onCreate()
  {
    // super.onCreate must run first because it sets MyBaseApplication's instance, which
    // initModuleApplication hands to each module; run later, modules would receive null.
    super.onCreate();
    appContext3 = this;
    u.a_6(this);
    ImageUploader.initUploadManager();
    spUtils = new w(this, "linjinyunInfo");
    initCaocConfig();
    EMOptions options = new EMOptions();
    options.setAcceptInvitationAlways(false);
    options.setAutoTransferMessageAttachments(true);
    options.setAutoDownloadThumbnail(true);
    options.setAutoLogin(false);
    // Uses appContext3, so it must come after the assignment above.
    EMClient.getInstance().init(appContext3, options);
    EMClient.getInstance().setDebugMode(false);
    initModuleApplication("com.veldezo.neighbour.merchant_msg.app.DemoApplication");
    initModuleApplication("com.veldezo.neighbour.cloud.app.MyApplication");
    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
    ARouter.init(this);
  }
}
