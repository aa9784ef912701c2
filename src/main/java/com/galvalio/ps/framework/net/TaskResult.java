package com.galvalio.ps.framework.net;

/**
 * 任务执行结果容器
 * 
 * @param <T> 结果数据的类型
 */
public class TaskResult<T> {

    private int state;

    private String message;

    private T data;

    private Exception error;

    private String errorMessage;

    public TaskResult() {
        state = Integer.MIN_VALUE;
    }

    public boolean isUnset() {
        return Integer.MIN_VALUE == state;
    }

    /**
     * 获取状态码
     * 
     * @return 状态码
     */
    public int getState() {
        return state;
    }

    /**
     * 设置状态码
     * 
     * @param state 状态码
     * @return 当前的结果对象
     */
    public TaskResult<T> setState(int state) {
        this.state = state;

        return this;
    }

    /**
     * 获取状态说明信息
     * 
     * @return 状态说明信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 获取执行结果数据
     * 
     * @return 执行结果
     */
    public T getData() {
        return data;
    }

    /**
     * 设置执行结果数据
     * 
     * @param data 执行数据
     * @return 当前的执行结果对象
     */
    public TaskResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * 获取异常错误信息
     * 
     * @return 错误信息
     */
    public Exception getError() {
        return error;
    }

    public TaskResult<T> setError(Exception e) {
        this.error = e;

        return this;
    }

    public TaskResult<T> setErrorMessage(String message) {
        this.errorMessage = message;

        return this;
    }

}
