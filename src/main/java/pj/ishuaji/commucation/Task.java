/*
 * A unit of work run by GreenBeanCmdReceiver: execute does the work, then onResult receives its
 * success flag.
 */
package pj.ishuaji.commucation;

interface Task {

    /**
     * 不执行任何操作的默认任务
     */
    Task NO_OP = new NoOpTask();

    void onResult(boolean result);

    /**
     * 执行任务
     *
     * @return 是否执行成功
     */
    boolean execute();
}
