/*
 * Runs a typed task synchronously. A caller sets an input, and execute passes it, together with
 * one shared TaskResult, to the subclass's doInBackground. The returned value is then stored as
 * the result data. The subclass must set a state code on that TaskResult, or execute throws. The
 * TaskResult is created once per instance and reused across runs.
 */
package com.galvalio.ps.framework.net;

/**
 * 后台任务容器
 * <p>
 * 提供任务输入、输出容器的基本实现。
 * </p>
 */
public abstract class BackgroundTask<Q extends BackgroundTask.NamedInput, P extends BackgroundTask.ResultMarker> {

    private TaskResult<P> taskResult;

    private Q input;

    private P result;

    public BackgroundTask() {
        taskResult = new TaskResult<P>();
    }

    /**
     * 设置任务输出数据
     * 
     * @param data 数据
     */
    public void setData(P data) {
        taskResult.setData(data);
    }

    /**
     * 设置任务输入参数
     * 
     * @param param 参数
     */
    public void setInput(Q param) {
        this.input = param;
    }

    /**
     * 执行任务；{@link #doInBackground} 必须设置状态码，否则抛出异常。
     * 
     * @return 任务执行结果
     */
    public TaskResult<P> execute() {
        result = doInBackground(input, taskResult);
        if (taskResult.isUnset()) {
            throw new IllegalArgumentException("Must set valid state code in doInBackground method");
        }
        // Whatever doInBackground returns replaces any data set earlier through setData or inside
        // doInBackground, even when it returns null.
        taskResult.setData(result);
        return taskResult;
    }

    /**
     * Shorthand for setInput followed by execute; the input stays stored for later execute calls.
     */
    public TaskResult<P> executeWith(Q param) {
        setInput(param);
        return execute();
    }

    protected abstract P doInBackground(Q input, TaskResult<P> taskResult);


    public static interface ResultMarker {

    }

    /**
     * 任务输入参数
     */
    public static abstract class NamedInput {
        private final String name;

        public NamedInput(String name) {
            super();
            this.name = name;
        }

        /**
         * 获取参数名
         * 
         * @return 参数名称
         */
        public String getName() {
            return name;
        }

    }

}
