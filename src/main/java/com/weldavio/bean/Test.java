/*
 * An empty class: it declares no fields, methods or behaviour.
 */
package com.weldavio.bean;

public class Test {
}
