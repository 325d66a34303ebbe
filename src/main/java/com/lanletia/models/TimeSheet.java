package com.lanletia.models;

import java.io.Serializable;

/**
 * A time sheet, handed between the time-sheet and help screens.
 */
public class TimeSheet implements Serializable {
}
