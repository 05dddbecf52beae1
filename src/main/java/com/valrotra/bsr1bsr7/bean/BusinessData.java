/*
 * Declares no fields; being Serializable lets a serialized Bsr1DataInputModel carry it.
 */
package com.valrotra.bsr1bsr7.bean;

import java.io.Serializable;

public class BusinessData implements Serializable {

	private static final long serialVersionUID = 1L;

}
