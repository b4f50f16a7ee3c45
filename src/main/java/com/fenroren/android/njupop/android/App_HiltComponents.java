/*
 * Declares the Dagger component tree Hilt builds: a root SingletonC and seven subcomponents, each
 * attached to its parent by a builder module listed in that parent's modules. SingletonC creates
 * ActivityRetainedC and ServiceC, ActivityRetainedC creates ActivityC and ViewModelC, ActivityC
 * creates FragmentC and ViewC, and FragmentC creates ViewWithFragmentC. Each subcomponent has a
 * nested Builder, and a one-method @Binds module exposes it under the matching Hilt builder
 * interface. For all but ViewModelC, that builder is reached through an entry point the parent
 * implements. Components also implement injector interfaces, through which App, MainActivity and
 * the messaging service get their members.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.android.push.MessagingService_GeneratedInjector;
import com.fenroren.android.njupop.android.ui.screens.article.ArticleDetailsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.cataloguedetails.CatalogueDetailsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.catalogues.CataloguesViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.geolocations.GeolocationViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.geolocations.LocationEntryViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.geolocations.LocationSearchViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.main.MainViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationBottomSheetViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationSettingsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.notifications.NotificationViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.root.RootViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.search.AutoSuggestionViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.search.SearchResultsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.settings.SettingsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.stores.CompanyStoresViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.stores.StoreDetailsViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.stores.StoresViewModelWrapper_HiltModules;
import com.fenroren.android.njupop.android.ui.screens.topicdetails.TopicDetailsViewModelWrapper_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Component hierarchy of the application: a {@link SingletonComponent} root with the
 * retained-activity, activity, fragment, view, view model and service subcomponents below it.
 */
public final class App_HiltComponents {
  /**
   * Never instantiated: the class only groups the nested component, builder and module types,
   * which are static so none needs an outer instance.
   */
  private App_HiltComponents() {
  }

  /**
   * Subcomponent for views created with fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent for fragments; provides the builder for {@link ViewWithFragmentC}.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent for views.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Built from ActivityC through ViewCBuilderModule and ViewComponentBuilderEntryPoint, so a
     * plain view component sits directly under the activity and sees no fragment bindings; those
     * are only available through ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Subcomponent for view models; holds the bindings of every view model of the app.
   */
  @Subcomponent(
      modules = {
          ArticleDetailsViewModelWrapper_HiltModules.BindsModule.class,
          AutoSuggestionViewModelWrapper_HiltModules.BindsModule.class,
          CatalogueDetailsViewModelWrapper_HiltModules.BindsModule.class,
          CataloguesViewModelWrapper_HiltModules.BindsModule.class,
          CompanyStoresViewModelWrapper_HiltModules.BindsModule.class,
          GeolocationViewModelWrapper_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LocationEntryViewModelWrapper_HiltModules.BindsModule.class,
          LocationSearchViewModelWrapper_HiltModules.BindsModule.class,
          MainViewModelWrapper_HiltModules.BindsModule.class,
          NotificationBottomSheetViewModelWrapper_HiltModules.BindsModule.class,
          NotificationSettingsViewModelWrapper_HiltModules.BindsModule.class,
          NotificationViewModelWrapper_HiltModules.BindsModule.class,
          RootViewModelWrapper_HiltModules.BindsModule.class,
          SearchResultsViewModelWrapper_HiltModules.BindsModule.class,
          SettingsViewModelWrapper_HiltModules.BindsModule.class,
          StoreDetailsViewModelWrapper_HiltModules.BindsModule.class,
          StoresViewModelWrapper_HiltModules.BindsModule.class,
          TopicDetailsViewModelWrapper_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule is installed in ActivityRetainedC, so each view model component is a
    // child of the retained component and sees its bindings but none from ActivityC or FragmentC.
    // Every wrapper whose BindsModule is listed above also has its KeyModule listed in
    // ActivityRetainedC; a new view model wrapper is added to both lists.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Subcomponent for activities; injects {@link MainActivity} and provides the fragment and view
   * builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityRetainedC installs ActivityCBuilderModule and implements
    // ActivityComponentBuilderEntryPoint, so an activity component is always built beneath a
    // retained component. Implementing MainActivity_GeneratedInjector is what gives this component
    // its injection method for MainActivity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent retained across activity recreation; provides the activity and view model
   * builders and the view model keys.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ArticleDetailsViewModelWrapper_HiltModules.KeyModule.class,
          AutoSuggestionViewModelWrapper_HiltModules.KeyModule.class,
          CatalogueDetailsViewModelWrapper_HiltModules.KeyModule.class,
          CataloguesViewModelWrapper_HiltModules.KeyModule.class,
          CompanyStoresViewModelWrapper_HiltModules.KeyModule.class,
          GeolocationViewModelWrapper_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LocationEntryViewModelWrapper_HiltModules.KeyModule.class,
          LocationSearchViewModelWrapper_HiltModules.KeyModule.class,
          MainViewModelWrapper_HiltModules.KeyModule.class,
          NotificationBottomSheetViewModelWrapper_HiltModules.KeyModule.class,
          NotificationSettingsViewModelWrapper_HiltModules.KeyModule.class,
          NotificationViewModelWrapper_HiltModules.KeyModule.class,
          RootViewModelWrapper_HiltModules.KeyModule.class,
          SearchResultsViewModelWrapper_HiltModules.KeyModule.class,
          SettingsViewModelWrapper_HiltModules.KeyModule.class,
          StoreDetailsViewModelWrapper_HiltModules.KeyModule.class,
          StoresViewModelWrapper_HiltModules.KeyModule.class,
          TopicDetailsViewModelWrapper_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC installs ActivityRetainedCBuilderModule and implements the matching builder entry
    // point, so retained components are created from the root. The lifecycle and saved-state
    // modules are installed at this level, which makes their bindings visible to ActivityC,
    // ViewModelC and everything beneath them.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Subcomponent for services; injects the messaging service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component of the application.
   */
  @Singleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          SingletonModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder inside ActivityC, which is the binding
     * the FragmentComponentBuilderEntryPoint on ActivityC resolves to, so the module entry and
     * that interface must stay together.
     */
    @Binds FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder inside ActivityC, the only component that
     * lists ViewCBuilderModule.
     */
    @Binds ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder inside ActivityRetainedC, the only
     * component that installs this module, which makes ViewModelC a child of the retained
     * component rather than of ActivityC.
     */
    @Binds ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder inside ActivityRetainedC, backing the
     * ActivityComponentBuilderEntryPoint that component implements.
     */
    @Binds ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder in SingletonC, the
     * root from which every activity, fragment, view and view model component descends.
     */
    @Binds ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Binds {@link Subcomponent.Builder}.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder in SingletonC; this is the only path to
     * a service component, so the messaging service's injection through ServiceC depends on it.
     */
    @Binds ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
