// Stand-in for the BGA QR code decoder, which no registry serves: it decodes nothing and answers null (no code found).
package cn.bingoogolapple.qrcode.zxing;

public class QRCodeDecoder {

    public static String syncDecodeQRCode(String picturePath) {
        return null;
    }
}
