package com.belsaro.ui.components;

/**
 * Disposable effect result that closes the controller on dispose.
 **/
public final class ControllerDisposer implements androidx.compose.runtime.DisposableEffectResult {
	public final PdfDocument controller;
	
	public ControllerDisposer(PdfDocument controller) {
		super();
		this.controller = controller;
	}
	
	@Override
	public void dispose() {
		this.controller.close();
	}
}
