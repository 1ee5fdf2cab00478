/*
 * Discovers music devices on the local network over UDP. Construction builds a broadcast-enabled
 * Netty datagram bootstrap whose initializer is given this scanner, and starts run on a
 * single-thread executor, which binds port 10061 and blocks until the channel closes. sendProbe
 * sends a fixed three-byte probe through the context kept by UdpHandler, so it needs that channel
 * active. onPacket parses replies and posts each new device once on the musicDevice LiveEventBus
 * channel. Repeats are filtered by the static discoveredMacs list until clearDiscovered empties
 * it.
 */
package app.net.udp;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.bean.music.MusicDeviceBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicDeviceScanner extends UdpHandler implements Runnable {
    public EventLoopGroup group;
    public Bootstrap bootstrap;
    public ScannerChannelInitializer initializer;
    public static MusicDeviceScanner instance;
    public int port = 10061;
    public String localIp;
    public ExecutorService executor;
    /** Where the probe goes: the LAN's broadcast address and the devices' port (a run points it at a stand-in). */
    public static String probeHost = "255.255.255.255";
    public static int probePort = 10061;

    /**
     * Two upper-case hex digits per byte, left-padded with 0, e.g. {0x0A, (byte) 0xFF} gives
     * "0AFF"; an empty array gives an empty string.
     */
    public static final String toHex(byte[] bytes) {
        if (bytes == null) throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        String hs = "";
        String stmp = "";
        for (int n = 0; n < bytes.length; n++) {
            stmp = Integer.toHexString(bytes[n] & 0xff);
            hs = (stmp.length() == 1) ? hs + "0" + stmp : hs + stmp;
        }
        return hs.toUpperCase();
    }

    public static MusicDeviceScanner getInstance() {
        if (instance == null)
            instance = new MusicDeviceScanner();
        return instance;
    }

    public MusicDeviceScanner() {
        init();
    }

    //将int类型的ip地址(ipAddress)转换成点分式ip地址(字符串)
    public final String intToIp(int ipAddress) {
        StringBuilder ip = new StringBuilder(); //接收最终结果的string ip
        for (int i = 0; i < 4; i++) {
            /*在这个循环里，每次将ip地址数向右移8位，每次都将移位之前的高八位抹去，0xff对256取模，
            * 这就保证了每个8位只接收32位int型ip的低8位，并以点分十进制的格式接到ip后面*/
            ip.append((ipAddress >> (8 * i)) & 0xff);
            /*每组8位ip地址(最终以int型式存在)以点分十进制存入IP字符串中(就是字符串ip)*/
            ip.append(".");
        }
        return ip.substring(0, ip.length() - 1);
    }

    @Override
    public void onPacket(byte[] req, String ip, int port) {
        if (req == null || req.length == 0) {
            return;
        }
        String protoO = String.format("%02x", req[0]);
        //0xEF,解析后，提取设备名称、型号、设备MAC
        String protoef = String.format("%02x", 239);
        //0xCF,不处理
        String protocf = String.format("%02x", 207);
        //0x0F,取出包头之后的数据
        String proto0f = String.format("%02x", 15);

        if (protoO.equals(protoef)) {
            // Under 8 bytes, byte 7 holding the name length is absent.
            if (req.length < 8) {
                return;
            }
            // Byte 7 gives the name length N, unsigned 0 to 255. The packet needs N+19 bytes: the
            // name sits at bytes 8 to N+7 and the eight-byte mac field at N+11 to N+18. Example:
            // N=5 needs 24 bytes, name at 8–12, mac at 16–23.
            Integer nameL = new Integer(req[7] & 0xFF);
            if (req.length < nameL + 19) {
                return;
            }
            byte[] nameB = new byte[nameL];
            System.arraycopy(req, 8, nameB, 0, nameL);
            String name = new String(nameB, CharsetUtil.UTF_8);
            Integer moudle = new Integer(req[4] & 0xFF);

            byte[] mac = new byte[8];
            System.arraycopy(req, nameL + 11, mac, 0, 8);

            // Dropping the first of the eight bytes leaves six; their hex form is the
            // de-duplication key, while the full eight-byte hex is passed alongside it.
            byte[] mac2 = new byte[6];
            System.arraycopy(mac, 1, mac2, 0, 6);
            //换取MAc地址字符串
            String mac_ = toHex(mac);
            String mac_S = toHex(mac2);
            // Each key is posted once until clearDiscovered runs, even if the device answers
            // several probes.
            if (!discoveredMacs.contains(mac_S)) {
                discoveredMacs.add(mac_S);
                MusicDeviceBean musicDeviceBean = new MusicDeviceBean(name, ip, port, mac_S, mac_, moudle, false);
                LiveEventBus.get("musicDevice").post(musicDeviceBean);
            }

        } else if (protoO.equals(proto0f)) {
            if (req.length < 5) {
                return;
            }
            byte[] dataB = new byte[req.length -5];
            System.arraycopy(req, 5, dataB, 0, dataB.length);
        }


    }

    public final void init() {
        bootstrap = new Bootstrap();
        group = new NioEventLoopGroup();
        // localIp is set only when Wi-Fi is enabled and stays null otherwise.
        WifiManager wm = (WifiManager) MainApp.getAppInstance().getSystemService(Context.WIFI_SERVICE);
        if (wm.isWifiEnabled()) {
            localIp = intToIp(wm.getConnectionInfo().getIpAddress());
        }
        // SO_BROADCAST lets the channel send the probe to the broadcast address.
        bootstrap.group(group)
                .channel(NioDatagramChannel.class).option(ChannelOption.SO_BROADCAST, true);
        initializer = new ScannerChannelInitializer(this);
        bootstrap.handler(initializer);

        //启动单线程执行器
        executor = Executors.newSingleThreadExecutor();
        // run blocks for the life of the channel, so it gets its own thread instead of the
        // caller's.
        executor.execute(this);
    }

    //清空已发现的mac地址列表
    public void clearDiscovered() {
        if (discoveredMacs != null)
            discoveredMacs.clear();
    }

    public void sendProbe() {
        ByteBuf buf = Unpooled.copiedBuffer(new byte[]{(byte) 0xCE, (byte) 0x00, (byte) 0xCE});
        DatagramPacket packet = new DatagramPacket(buf,
                new InetSocketAddress(probeHost, probePort));
        // send writes through the context stored by channelActive, so a probe sent before the
        // channel bound in run is active has no context to use.
        send(packet);
    }

    public static List<String> discoveredMacs = new ArrayList<>();

    @Override
    public void run() {
        try {

            // bind(port).sync() waits for the socket to be bound, then closeFuture().sync() holds
            // this thread until the channel closes; finally releases the event loop threads either
            // way.
            ChannelFuture channelFuture = bootstrap.bind(port).sync();
            Channel channel = channelFuture.channel();
            channel.closeFuture().sync();


        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            group.shutdownGracefully();
        }
    }
}
