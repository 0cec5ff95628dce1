/*
 * Reads comma-separated text from a byte stream into a list of String arrays, one per line, using
 * the platform default charset; a single readRows call consumes and closes the stream.
 */
package com.valnodor.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader {

	InputStream input;

	public CsvReader(InputStream input) {
		this.input = input;
	}

	// Reads every line of the stream and splits it on commas; the stream is always closed.
	public List readRows() {
		List list = new ArrayList();
		String line;
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		try {
			while ((line = reader.readLine()) != null) {
				// String.split drops trailing empty fields, so "a,b,," yields just two elements.
				String[] row = line.split(",");
				list.add(row);
			}
		} catch (IOException ioe) {
			throw new RuntimeException("Error in reading CSV file: " + ioe);
		} finally {
			try {
				input.close();
			} catch (IOException ioe) {
				throw new RuntimeException("Error while closing input stream: "
						+ ioe);
			}
		}
		return list;
	}

}
