package com.galvalio.account.controller;

import java.io.Serializable;

/**
 * Starts one way of signing in (e.g. a third-party account); kept in serializable entry models.
 */
public interface LoginController extends Serializable {
    void login();
}
