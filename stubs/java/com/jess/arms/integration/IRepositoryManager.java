// Stand-in for MVPArms' IRepositoryManager: hands out Retrofit service implementations.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
