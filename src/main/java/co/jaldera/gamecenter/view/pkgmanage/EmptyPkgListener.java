/*
 * A PkgListener that does nothing. filter returns null for every input.
 */
package co.jaldera.gamecenter.view.pkgmanage;

final class EmptyPkgListener implements PkgListener
{
	@Override
	public final Object filter(Object obj)
	{
		return null;
	}
	@Override
	public final void showNoDownload()
	{
	}
	@Override
	public final void onScanCancelled()
	{
	}
	@Override
	public final void onScanFinished()
	{
	}
	@Override
	public final void onScanStart()
	{
	}
	@Override
	public final void onFileMatched(Object obj)
	{
	}
}
