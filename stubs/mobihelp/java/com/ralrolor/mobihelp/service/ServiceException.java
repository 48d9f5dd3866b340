// Stand-in for the support-desk SDK: a task could not run (thrown by BaseTask.validate and the
// tasks' execute).
package com.ralrolor.mobihelp.service;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
