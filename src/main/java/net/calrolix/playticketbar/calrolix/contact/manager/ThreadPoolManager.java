/*
 * Eagerly created singleton that passes submitted Runnables to one shared background worker
 * thread.
 */
package net.calrolix.playticketbar.calrolix.contact.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static ThreadPoolManager sPoolManager=new ThreadPoolManager();

    //创建一个线程池
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
        super();
    }
    public static ThreadPoolManager getInstance(){
        return sPoolManager;
    }
    /**
     * Returns at once; the task waits in the executor's queue and runs only after every earlier
     * task has finished, in the order they were added.
     */
    public void addRunable(Runnable runable){
       executorService.execute(runable);
    }


}
