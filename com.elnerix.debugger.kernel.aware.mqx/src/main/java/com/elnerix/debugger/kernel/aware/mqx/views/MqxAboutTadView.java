package com.elnerix.debugger.kernel.aware.mqx.views;

/**
 * 
 * MqxAboutTadView - empty class without any content.
 * 
 */

public class MqxAboutTadView
{
}
