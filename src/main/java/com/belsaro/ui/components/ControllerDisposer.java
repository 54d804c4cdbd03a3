package com.belsaro.ui.components;

/**
 * Disposable effect result that closes the controller on dispose.
 **/
public final class ControllerDisposer implements androidx.compose.runtime.g0 {
	public final PdfRendererController controller;
	
	public ControllerDisposer(PdfRendererController controller) {
		super();
		this.controller = controller;
	}
	
	@Override
	public void dispose() {
		this.controller.close();
	}
}
