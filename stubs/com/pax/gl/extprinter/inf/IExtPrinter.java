package com.pax.gl.extprinter.inf;

import com.pax.gl.extprinter.exception.CommException;
import com.pax.gl.extprinter.exception.PrintException;

import java.util.List;

/**
 * Stand-in for the device maker's external printer (not served here).
 */
public interface IExtPrinter {
    void print(List<ILine> lines) throws CommException, PrintException;

    void print(ILine line) throws CommException, PrintException;

    int getStatus() throws CommException;

    void cutPaper(int cutMode) throws CommException, PrintException;

    void feedPaper(int dots) throws CommException, PrintException;

    void reset() throws CommException, PrintException;

    void setGrayLevel(int grayLevel) throws CommException, PrintException;
}
