package com.weldavio.bean;

public class TruckCarryBean {
}
