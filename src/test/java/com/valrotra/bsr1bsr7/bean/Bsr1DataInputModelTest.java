/*
 * Checks that a Bsr1DataInputModel holding a RowDataLengthMax, a BusinessData and a Formula
 * survives Java serialization. It writes the model to a byte array, reads it back, and checks the
 * return code and the class of each part; a part that was not Serializable would make writeObject
 * throw NotSerializableException.
 */
package com.valrotra.bsr1bsr7.bean;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;

class Bsr1DataInputModelTest {

	@Test
	void survivesSerializationWithItsParts() throws Exception {
		Bsr1DataInputModel model = new Bsr1DataInputModel();
		model.setReturnCode("R001");
		model.setRowDataLengthMax(new RowDataLengthMax());
		// Map.of gives immutable maps, which serialize, so the copy keeps keys 1 and "1_1".
		model.setDataValidateDetail(Map.of(1, new BusinessData()));
		model.setHeaderValueValidatorMap(Map.of("1_1", new Formula()));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(model);
		}
		Bsr1DataInputModel copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (Bsr1DataInputModel) in.readObject();
		}

		assertEquals("R001", copy.getReturnCode());
		assertInstanceOf(RowDataLengthMax.class, copy.getRowDataLengthMax());
		assertInstanceOf(BusinessData.class, copy.getDataValidateDetail().get(1));
		assertInstanceOf(Formula.class, copy.getHeaderValueValidatorMap().get("1_1"));
	}

}
