/*
 * Provides a lazily created Handler on the main looper, shared through a static field, and a
 * per-instance ThreadPoolExecutor. initThread must run before addThread, any destroy method or
 * testC, because all of them use poolExecutor, which is null until then.
 */
package com.weldavio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static Object mMainHandlerLock = new Object();
    private static Handler mManinHandler = null;

    /**
     * 获取对应的handler对象，无论在哪里都可以切换到主线程进行操作
     * 如：更新ui、弹出弹窗等操作。
     * @return 返回Handler的对象
     */
    public static Handler getMainHandler() {
        // Double-checked creation: the lock is taken only while the handler is still null, and the
        // second check stops two threads from each creating one.
        if(mManinHandler == null) {
            synchronized (mMainHandlerLock) {
                if (mManinHandler == null) {
                    //绑定主线程的Looper
                    mManinHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mManinHandler;
    }

    //线程核心数
    private final int corePoolSize = 3;
    //线程最大数
    private final int maximumPoolSize = 5;
    //当线程数大于核心数时，闲置下来的线程其存活的时间
    private final int keepAliveTime = 1;
    //指最长存活时间单位
    private final TimeUnit unit = TimeUnit.SECONDS;
    //设置任务等待队列为链表形式，缓存任务
    private final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>(128);
    //线程池
    private ThreadPoolExecutor poolExecutor;


    /**
     * 初始化线程池
     */
    public void initThread(){
        //开启线程池
        poolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,unit,workQueue);
    }

    /**
     * 将任务添加至线程池
     */
    public void addThread(Runnable runnable){
        if (runnable == null){
            return;
        }
        // With 3 core threads and a 128-slot queue, extra tasks wait in the queue. Threads 4 and 5
        // start only once the queue is full, and beyond that the default policy throws
        // RejectedExecutionException.
        poolExecutor.execute(runnable);
    }


    /**
     * 终止线程池，任务全部完成再关闭线程池
     */
    public void destroyThread(){
        poolExecutor.shutdown();
    }

    /**
     * 从等待队列中移除指定任务
     */
    public void destroyThreadOne(Runnable runnable){
        // Removes the task only if it is still queued; a running task is not interrupted.
        poolExecutor.remove(runnable);
    }

    /**
     * 立即终止线程池
     */
    public void destroyThreadNow(){
        poolExecutor.shutdownNow();
    }

    /**
     * 测试代码使用
     */
    public void testC(){
        // All 30 tasks fit in the queue, so only the 3 core threads run them, each sleeping 2
        // seconds: about 10 rounds, roughly 20 seconds in all.
        for (int i =0;i<30;i++){
            final int index = i;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(2000);
                    Log.i("Test", "run: " + index);
                }
            };
            poolExecutor.execute(runnable);
        }
    }

}
