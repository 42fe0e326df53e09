package com.renrilin.stepward.business.event;

/**
 * EventBus 事件
 */
public class SwitchTabEvent {
}
