/*
 * Dagger factory for TaskDetailsModel: it keeps three providers and, on every get(), builds a new
 * model and sets its two fields from them.
 */
package com.veldezo.neighbour.user_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailsModelFactory implements Factory<TaskDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TaskDetailsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TaskDetailsModel get() {
    // A new instance is created on each call, and the fields are set only after the constructor,
    // in the same order every time.
    TaskDetailsModel instance = new TaskDetailsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static TaskDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; nothing is taken from them until get() is called.
    return new TaskDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
