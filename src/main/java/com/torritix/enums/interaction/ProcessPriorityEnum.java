/*
 * Declares four constants whose declaration order fixes their ordinal values, 0 through 3.
 */
package com.torritix.enums.interaction;

public enum ProcessPriorityEnum {
    initData,
    modleCreate,
    interfaceCreate,
    paramCreate
}
