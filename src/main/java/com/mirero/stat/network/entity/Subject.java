package com.mirero.stat.network.entity;

import java.io.Serializable;

/**
 * One item of the data list the log report server returns; the server sends no fields the
 * client reads.
 */
public class Subject implements Serializable {
}
